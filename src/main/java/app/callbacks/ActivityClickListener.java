/*
 * Routes one click handler to four screens. Each constructor stores its activity as target and
 * sets a kind code from 0 to 3. onClick switches on that code and casts target back to the type
 * that code implies. Both fields are final and set together, so each cast matches the constructor
 * that was used. The editor and mood-style screens go back, the drawing screen closes, and the
 * passcode screen starts fingerprint authentication.
 */
package app.callbacks;

import android.view.View;

import app.fingerprint.FingerprintAuthenticator;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.passcode.PasscodeActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.change_mood.ChangeMoodStyleActivity;

/**
 * Click listener whose action depends on the activity it was created for.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(AddDiaryActivity target) {
        kind = 0;
        this.target = target;
    }

    public ActivityClickListener(DrawActivity target) {
        kind = 1;
        this.target = target;
    }

    public ActivityClickListener(PasscodeActivity target) {
        kind = 2;
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        // Kind 3 comes only from the ChangeMoodStyleActivity constructor and is handled by the
        // default branch, because the constructors produce no other code.
        switch (kind) {
            case 0:
                AddDiaryActivity addDiaryActivity = (AddDiaryActivity) target;
                addDiaryActivity.onBackPressed();
                break;
            case 1:
                DrawActivity drawActivity = (DrawActivity) target;
                drawActivity.finish();
                break;
            case 2:
                PasscodeActivity passcodeActivity = (PasscodeActivity) target;
                // The passcode activity is given as both arguments to the shared
                // FingerprintAuthenticator instance.
                FingerprintAuthenticator.instance.authenticate(passcodeActivity, passcodeActivity);
                break;
            default:
                ChangeMoodStyleActivity changeMoodStyleActivity = (ChangeMoodStyleActivity) target;
                changeMoodStyleActivity.onBackPressed();

        }
    }

    public ActivityClickListener(ChangeMoodStyleActivity target) {
        kind = 3;
        this.target = target;
    }
}
