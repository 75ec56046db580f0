/*
 * Bottom sheet that shows a color picker and closes once the confirm button is pressed. On that
 * click it passes the picked color, as an int, to the ColorPickedListener.
 * ChooseColorDialog_ViewBinding stores the picker on this dialog and sends the confirm click to
 * onViewClicked.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.flask.colorpicker.ColorPickerView;

import app.screen.BindScreen;

import ui.dialog.CallbackBottomSheetDialog;

@BindScreen(layout = R.layout.dialog_choose_color)
public class ChooseColorDialog extends CallbackBottomSheetDialog<ChooseColorDialog.ColorPickedListener> {
    @BindView(R.id.colorPickerView)
    public ColorPickerView colorPickerView;

    @Override
    public void applyStyle() {

    }

    @Override
    public void onInit(Bundle savedInstanceState) {

    }

    @OnClick
    public void onViewClicked() {
        int color = colorPickerView.getSelectedColor();
        // A listener must be set before confirm is pressed, because getCallback() is used here
        // with no null check.
        getCallback().onColorSelected(color);
        dismissAllowingStateLoss();
    }

    public interface ColorPickedListener {
        void onColorSelected(int color);
    }
}
