/*
 * A dialog with newest and oldest radio buttons for choosing the list sort order. onInit checks
 * the button that matches the "sort" argument. Tapping either button closes the dialog and reports
 * the matching ListMode to OrderSelectListener. onStart widens the window to the full screen
 * width.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ui.dialog.CallbackDialog;

import types.ListMode;

import app.screen.BindScreen;

@BindScreen(layout = R.layout.dialog_change_order)
public class ChangeOrderDialog extends CallbackDialog<ChangeOrderDialog.OrderSelectListener> {

    @Override
    public void applyStyle() {

    }

    @Override
    public void onViewReady() {

    }

    @BindView(R.id.buttonNewest)
    public RadioButton buttonNewest;
    @BindView(R.id.buttonOldest)
    public RadioButton buttonOldest;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // If "sort" is absent or neither value, both buttons start unchecked.
        ListMode listMode = (ListMode) getArg("sort");
        buttonNewest.setChecked(listMode == ListMode.NEWEST);
        buttonOldest.setChecked(listMode == ListMode.OLDEST);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick({R.id.buttonNewest, R.id.buttonOldest})
    public void onViewClicked(View view) {
        // The dialog is dismissed before the callback runs. Tapping the already checked button
        // still reports its ListMode again.
        dismissAllowingStateLoss();
        switch (view.getId()) {
            case R.id.buttonNewest:
                getCallback().onOrderSelected(ListMode.NEWEST);
                break;
            case R.id.buttonOldest:
                getCallback().onOrderSelected(ListMode.OLDEST);
                break;
        }
    }

    public interface OrderSelectListener {
        void onOrderSelected(ListMode order);
    }
}
