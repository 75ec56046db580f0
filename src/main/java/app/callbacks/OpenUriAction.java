/*
 * Opens a URI in another app once the user confirms the dialog, and shows an error toast when no
 * app can handle it.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;

import utils.ToastUtils;

public class OpenUriAction extends ConfirmDialog.ConfirmCallback {

    public final AddDiaryActivity activity;
    public final Uri uri;

    public OpenUriAction(AddDiaryActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onConfirm() {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(uri);
        // setFlags replaces any earlier flags, so it must come before the two addFlags calls; the
        // read grant lets the receiving app open a content URI, and NO_HISTORY keeps the viewer
        // out of the back stack after the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Activity host = activity;
            ToastUtils.show(host, host.getString(R.string.error_app_open));
        }
    }
}
