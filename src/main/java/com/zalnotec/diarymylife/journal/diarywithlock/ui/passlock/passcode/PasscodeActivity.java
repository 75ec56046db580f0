/*
 * Passcode entry screen that runs in the mode given by the "data" int extra. SET leaves the view
 * at its defaults, CHANGE verifies the stored passcode before taking a new one, and CHECK and
 * CHECK_TO_SET_QUESTION verify it, with fingerprint as an alternative. A success returns RESULT_OK
 * with the passcode in the "data" extra through finishWithPasscode. Counted wrong entries are kept
 * in prefCountWrongPasscode with a timestamp, and five or more within 30 minutes bring up a
 * blocking dialog. The recovery path goes to SetQuestionActivity under request 1013.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.passcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.screen.BindScreen;
import app.callbacks.ActivityClickListener;
import app.fingerprint.FingerprintAuthenticator;
import app.fingerprint.FingerprintCallback;
import app.fingerprint.FingerprintSupport;
import ads.AppUtils;
import prefs.PreferenceHelper;
import activity.BaseActivity;
import passcodecheck.PasscodeViewModel;
import ui.dialog.BaseDialogFragment;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.LockPasscodeInputDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.question.SetQuestionActivity;
import com.hanks.passcodeview.PasscodeView;

import java.util.concurrent.TimeUnit;

/**
 * A fingerprint match reaches this class through the AuthListener callback onAuthenticated.
 */
@BindScreen(layout = R.layout.activity_passcode, viewModel = PasscodeViewModel.class)
public class PasscodeActivity extends BaseActivity<PasscodeViewModel> implements FingerprintCallback.AuthListener {
    @BindView(R.id.passcodeView)
    public PasscodeView passcodeView;
    @BindView(R.id.buttonForgot)
    public View buttonForgot;

    /**
     * Callers pass the mode by ordinal, so reordering these constants changes what existing extras
     * mean.
     */
    public enum PasscodeMode {
        SET, CHANGE, CHECK, CHECK_TO_SET_QUESTION
    }

    public PasscodeMode mode;
    /**
     * Seeded from preferences in initViews, so the count survives leaving and reopening the
     * screen.
     */
    public int wrongPasscodeCount = 0;
    public static final int defaultValue = 0;
    /**
     * Cleared only in CHECK mode when the launch carries isFromApplication.
     */
    public boolean backPressAllowed = true;
    public boolean fingerprintActive;

    @Override
    public void setupListeners() {
        passcodeView.g = new PasscodeView.a_2() {
            @Override
            public void onSuccess(String number) {
                // In CHANGE mode with N still at the 1 set by initViews, a success does not
                // finish: N is reset to 0 and the screen stays open.
                if (mode == PasscodeMode.CHANGE && passcodeView.N == 1) {
                    // The current passcode is right: the new one is entered next, twice.
                    passcodeView.N = 0;
                    return;
                }
                // Any other success clears the wrong-attempt count and returns the entered number
                // to the caller.
                PreferenceHelper.put("prefCountWrongPasscode", defaultValue);
                finishWithPasscode(PasscodeActivity.this, number);
            }

            @Override
            public void onFail() {
                // A failure counts only while N is 1, the value initViews assigns in the modes
                // that compare against the stored passcode.
                if (passcodeView.N == 1) {
                    wrongPasscodeCount++;
                    PreferenceHelper.put("prefCountWrongPasscode", wrongPasscodeCount);
                    // The timestamp starts the 30-minute window, and checkLockout runs after each
                    // counted failure, so the fifth wrong entry shows the dialog at once.
                    PreferenceHelper.put("prefLastTimeWrongPasscode", System.currentTimeMillis());
                    checkLockout();
                }
            }
        };
    }

    @Override
    public void onAuthenticated() {
        // A fingerprint match counts as typing the passcode, and the stored passcode is returned
        // as if it had been entered.
        PreferenceHelper.put("prefCountWrongPasscode", defaultValue);
        finishWithPasscode(this, PreferenceHelper.get("prefPasscode", "", String.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        wrongPasscodeCount = PreferenceHelper.get("prefCountWrongPasscode", defaultValue, Integer.class);
        // A missing extra gives 0, which is SET, and an int beyond the last ordinal throws
        // ArrayIndexOutOfBoundsException.
        mode = PasscodeMode.values()[getIntent().getIntExtra("data", 0)];
        passcodeView.setCacheLocalPasscode(PreferenceHelper.get("prefPasscode", "", String.class));
        switch (mode) {
            case CHANGE:
                passcodeView.d(PreferenceHelper.get("prefPasscode", "", String.class));
                passcodeView.setFirstInput(getString(R.string.plock_first_input_tip_change));
                passcodeView.N = 1;
                break;
            case CHECK:
                // Only a launch flagged isFromApplication disables back, so the app lock can't be
                // dismissed, while checks started from settings can still be left.
                backPressAllowed = !getIntent().getBooleanExtra("isFromApplication", false);
                passcodeView.d(PreferenceHelper.get("prefPasscode", "", String.class));
                passcodeView.N = 1;
                buttonForgot.setVisibility(View.VISIBLE);
                // Also checked on open, so a lockout still running from an earlier visit blocks
                // the screen immediately.
                checkLockout();
                setupFingerprint();
                break;
            case CHECK_TO_SET_QUESTION:
                passcodeView.d(PreferenceHelper.get("prefPasscode", "", String.class));
                passcodeView.N = 1;
                setupFingerprint();
                break;
        }
    }

    /**
     * Fingerprint is offered only when the user enabled it, the device reports it ready and the
     * API level is N or newer. In that case the button is tinted and shown, and authentication
     * starts at once, with success arriving in onAuthenticated.
     */
    public final void setupFingerprint() {
        if (PreferenceHelper.get("prefEnableFingerprint", false, Boolean.class) &&
                FingerprintSupport.isFingerprintReady(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppUtils.tintImageViews(AppUtils.resolveThemeAttr(this, R.attr.toolbarIconColor), passcodeView.getButtonFingerPrint());
            passcodeView.getButtonFingerPrint().setVisibility(View.VISIBLE);
            passcodeView.getButtonFingerPrint().setOnClickListener(new ActivityClickListener(this));
            FingerprintAuthenticator.instance.authenticate(this, this);
        }

    }

    /**
     * The lock applies once five wrong entries are stored and the last one was at most 30 minutes
     * ago. For example, with a count of 5 and the last failure 10 minutes back, 600000 ms is at
     * most 1800000 ms, so the dialog shows. At 31 minutes it doesn't, but the count stays at 5, so
     * the next failure locks again.
     */
    public final void checkLockout() {
        if (wrongPasscodeCount >= 5) {
            // still locked within 30 minutes of the last wrong passcode
            long timestamp = PreferenceHelper.get("prefLastTimeWrongPasscode", 0L, Long.class);
            if (System.currentTimeMillis() - timestamp <= TimeUnit.MINUTES.toMillis(30)) {
                BaseDialogFragment dialog = new LockPasscodeInputDialog();
                // Cancelling the dialog closes the passcode screen, and forgot takes the same path
                // as the Forgot button.
                dialog.putArg("callback", new LockPasscodeInputDialog.PasscodeInputListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onForgot() {
                        onForgotClicked();
                    }
                });
                dialog.showIfAbsent(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful recovery through the security question unlocks. The lockout state is
        // cleared and RESULT_OK is returned with an empty intent, so no passcode reaches the
        // caller.
        if (requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            // reset and finish
            PreferenceHelper.put("prefCountWrongPasscode", defaultValue);
            PreferenceHelper.put("prefLastTimeWrongPasscode", defaultValue);
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When back is not allowed, the press is ignored and the screen stays.
        if (backPressAllowed) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.buttonForgot)
    public void onForgotClicked() {
        Intent intent = new Intent(this, SetQuestionActivity.class);
        intent.putExtra("data", true);
        // The recovery result comes back in onActivityResult under 1013.
        startActivityForResult(intent, 1013);
    }

    /**
     * Callers read the passcode back from the "data" extra, as PassLockActivity does for requests
     * 1009 and 1011.
     */
    public static void finishWithPasscode(PasscodeActivity activity, String password) {
        Intent intent = new Intent();
        intent.putExtra("data", password);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
