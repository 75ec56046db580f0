package sync;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.sync.SyncActivity;

import app.diary.support.GoogleSignInOptionsFactory;

/** Confirmed sign-out on the sync screen: signs the Google account out and shows the signed-out state. */
public final class SignOutCallback extends ConfirmDialog.ConfirmCallback {
    public final SyncActivity activity;

    public SignOutCallback(SyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        GoogleSignIn.getClient(activity, GoogleSignInOptionsFactory.buildSignInOptions()).signOut();
        activity.updateAccountView();
    }
}
