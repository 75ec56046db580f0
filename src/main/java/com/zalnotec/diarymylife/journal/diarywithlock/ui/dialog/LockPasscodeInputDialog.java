/*
 * Shows a message that cannot be dismissed by cancelling, then dismisses itself when a button is
 * clicked. It reports the button through the listener's onCancel or onForgot.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ui.dialog.CallbackDialog;
import app.screen.BindScreen;

/**
 * Dialog shown when passcode input is locked after too many attempts.
 */
@BindScreen(layout = R.layout.dialog_lock_passcode)
public class LockPasscodeInputDialog extends CallbackDialog<LockPasscodeInputDialog.PasscodeInputListener> {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;

    @Override
    public void onInit(Bundle arguments) {
        // Back press and outside touch cannot close it, so the dialog leaves only through a button
        // click.
        setCancelable(false);
        // Both integers are fixed here rather than read from arguments, and they fill the
        // resource's format placeholders in order.
        tvMessage.setText(getString(R.string.plock_lock_message, Integer.valueOf(5), Integer.valueOf(30)));
    }

    @OnClick
    public void onViewClicked(View v) {
        // Dismissal comes first and happens for any id. An id other than the two buttons dismisses
        // the dialog without any callback.
        dismissAllowingStateLoss();
        switch (v.getId()) {
            case R.id.buttonCancel:
                getCallback().onCancel();
                break;
            case R.id.buttonForgot:
                getCallback().onForgot();
                break;
        }
    }

    /**
     * Lock dialog listener
     */
    public interface PasscodeInputListener {
        /**
         * On cancel button click
         */
        void onCancel();

        /**
         * On forgot button click
         */
        void onForgot();
    }
}
