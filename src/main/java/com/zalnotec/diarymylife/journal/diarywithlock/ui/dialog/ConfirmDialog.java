/*
 * Generic confirm prompt configured through Builder. Builder takes its default title, confirm text
 * and cancel text from string resources, then stores itself as the "data" argument and its
 * callback as "callback". onInit reads the Builder back to fill the views, hiding the title when
 * it is empty and the cancel button when showCancel is false. Either button calls the matching
 * ConfirmCallback method and then dismisses the dialog.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.screen.BindScreen;

import ui.dialog.CallbackDialog;

import java.util.Objects;

@BindScreen(layout = R.layout.dialog_confirm)
public class ConfirmDialog extends CallbackDialog<ConfirmDialog.ConfirmCallback> {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.buttonCancel)
    public TextView buttonCancel;
    @BindView(R.id.buttonConfirm)
    public TextView buttonConfirm;
    /**
     * Starts true and is set to false only when confirm is pressed; onDismiss reads it.
     */
    public boolean confirmed = true;


    @Override
    public void onPrepare() {
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        Builder data = getArg("data");
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }
        // TextUtils.isEmpty treats null and an empty title alike, so clearing Builder.title hides
        // the title view.
        if (TextUtils.isEmpty(data.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(data.title);
        }
        if (!data.showCancel) {
            buttonCancel.setVisibility(View.GONE);
        }
        tvMessage.setText(data.message);
        buttonCancel.setText(data.cancelText);
        buttonConfirm.setText(data.confirmText);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (confirmed) {
            // This only checks that a callback exists when the dialog closes without confirm; no
            // callback method is called here.
            Objects.requireNonNull(getCallback());
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                // Both branches call the callback directly before dismissing, so it must not be
                // null.
                getCallback().onCancel();
                break;
            case R.id.buttonConfirm:
                confirmed = false;
                getCallback().onConfirm();
                break;
        }
        dismissAllowingStateLoss();
    }


    /**
     * Both methods are empty by default, so a subclass overrides only the outcome it needs.
     */
    abstract public static class ConfirmCallback {
        public void onCancel() {
        }

        public void onConfirm() {
        }
    }

    public static class Builder {
        public String title;
        public String message;
        public ConfirmCallback callback;

        public String cancelText;
        public boolean showCancel = true;
        public String confirmText;

        /**
         * The context is used only to resolve the default strings; message has no default and
         * stays null until it is set.
         */
        public Builder(Context context) {
            title = context.getString(R.string.confirm);
            confirmText = context.getString(R.string.okey);
            cancelText = context.getString(R.string.cancel);
        }

        public ConfirmDialog build() {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.putArg("data", this);
            confirmDialog.putArg("callback", this.callback);
            return confirmDialog;
        }
    }
}
