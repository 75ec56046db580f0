/*
 * Offers three export choices, external, PDF and plain text, and reports the one tapped to
 * ExportListener.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.screen.BindScreen;

import ui.dialog.CallbackDialog;

@BindScreen(layout = R.layout.dialog_export_dialog)
public class ExportDialog extends CallbackDialog<ExportDialog.ExportListener> {

    @Override
    public void onPrepare() {

    }

    @Override
    public void onInit(Bundle savedInstanceState) {

    }

    @OnClick
    public void onViewClicked(View view) {
        // Dismissal is requested before the listener runs. A click on an id not listed below just
        // closes the dialog.
        dismissAllowingStateLoss();
        switch (view.getId()) {
            case R.id.buttonExternal:
                // getCallback() is used with no null check, so a listener must be set before any
                // choice is tapped.
                getCallback().onExternalExport();
                break;
            case R.id.buttonPdf:
                getCallback().onPdfExport();
                break;
            case R.id.buttonTxt:
                getCallback().onTxtExport();
                break;
        }
    }

    public interface ExportListener {
        void onExternalExport();

        void onPdfExport();

        void onTxtExport();
    }
}
