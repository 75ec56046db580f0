/*
 * Opens the given Uri with whatever app handles ACTION_VIEW once the user confirms the dialog. If
 * no activity can be started, it logs the exception and shows an error toast.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;

import utils.ToastUtils;

public class OpenUriConfirmAction extends ConfirmDialog.ConfirmCallback {
    public final ExportActivity activity;
    public final Uri uri;

    public OpenUriConfirmAction(ExportActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(this.uri);
        // setFlags replaces all existing flags, so it must come before the addFlags calls or it
        // would wipe them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Without this grant, the receiving app could not read a content Uri owned by this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // startActivity throws when no installed app can handle the Uri; the broad catch covers
        // that case and any other failure.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, activity.getString(R.string.error_app_open));
        }
    }
}
