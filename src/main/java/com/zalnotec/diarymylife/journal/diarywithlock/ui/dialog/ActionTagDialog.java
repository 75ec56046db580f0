/*
 * A small dialog that offers edit and delete actions for a tag. Each button forwards to the
 * matching ActionListener method, and the dialog then closes itself.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ui.dialog.CallbackDialog;

import app.screen.BindScreen;

@BindScreen(layout = R.layout.dialog_action_tag)
public class ActionTagDialog extends CallbackDialog<ActionTagDialog.ActionListener> {

    @Override
    public void onInit(Bundle savedInstanceState) {

    }

    @OnClick({R.id.buttonEdit, R.id.buttonDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonEdit:
                getCallback().onEditClicked();
                break;
            case R.id.buttonDelete:
                getCallback().onDeleteClicked();
                break;
        }
        // This runs after either callback. dismissAllowingStateLoss avoids the exception a plain
        // dismiss would raise once the host state is already saved.
        dismissAllowingStateLoss();
    }

    public interface ActionListener {
        void onEditClicked();

        void onDeleteClicked();
    }
}
