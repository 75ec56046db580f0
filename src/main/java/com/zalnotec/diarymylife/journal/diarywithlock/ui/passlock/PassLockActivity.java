/*
 * Settings screen for the passcode lock. Its two switches mirror the prefEnablePasscode and
 * prefEnableFingerprint preferences, and taps on its rows launch PasscodeActivity in one of three
 * modes. Turning the lock on with no stored passcode opens SET mode under request 1009. That
 * result stores the passcode, turns fingerprint on and opens SetQuestionActivity, while a result
 * without data switches the lock back off. Changing the passcode (1011) and re-checking it before
 * editing the question (1014) also lead on to SetQuestionActivity. Each request code ties a launch
 * in onViewClicked or navigateToSetQuestion to its branch in onActivityResult.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.screen.BindScreen;
import app.tags.BackPressListener;
import app.fingerprint.FingerprintSupport;
import prefs.PreferenceHelper;
import activity.BaseActivity;
import passlocksettings.PassLockSwitchListener;
import passlocksettings.PassLockViewModel;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.passcode.PasscodeActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.question.SetQuestionActivity;

/**
 * The view fields below are filled by PassLockActivity_ViewBinding, which also wires the four
 * clickable rows to onViewClicked.
 */
@BindScreen(layout = R.layout.activity_passlock, viewModel = PassLockViewModel.class)
public class PassLockActivity extends BaseActivity<PassLockViewModel> {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.swPlockEnable)
    public SwitchCompat swPlockEnable;
    @BindView(R.id.swFingerprintEnable)
    public SwitchCompat swFingerprintEnable;
    @BindView(R.id.buttonSetPassword)
    public View buttonSetPassword;
    @BindView(R.id.buttonSetQuestion)
    public View buttonSetQuestion;
    @BindView(R.id.buttonFingerprintEnable)
    public View buttonFingerprintEnable;

    public static final int defaultValue = 0;

    @Override
    public void setupListeners() {
        // setChecked notifies a CompoundButton's change listener when the state changes, so the
        // row taps in onViewClicked also reach this listener, not only direct toggles of the
        // switch.
        swPlockEnable.setOnCheckedChangeListener(new PassLockSwitchListener(this));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // The action bar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackPressListener(this));

        // by default plock disabled and all options disabled
        swPlockEnable.setChecked(PreferenceHelper.get("prefEnablePasscode", false, Boolean.class));
        // Both switches start from the stored preferences and default to off when nothing has been
        // saved yet.
        swFingerprintEnable.setChecked(PreferenceHelper.get("prefEnableFingerprint", false, Boolean.class));
        // Without fingerprint hardware the row is hidden, so it can't be tapped, though the stored
        // flag is still loaded into the switch.
        buttonFingerprintEnable.setVisibility(FingerprintSupport.hasFingerprintHardware(this) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.buttonEnable, R.id.buttonFingerprintEnable, R.id.buttonSetPassword, R.id.buttonSetQuestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonEnable:
                // The switch is flipped first and its new state is what gets saved, so the
                // preference and the UI agree before any passcode screen opens.
                swPlockEnable.setChecked(!swPlockEnable.isChecked());
                PreferenceHelper.put("prefEnablePasscode", swPlockEnable.isChecked());
                // Enabling with no stored passcode forces the user to create one, and the answer
                // comes back under request 1009.
                if (swPlockEnable.isChecked() && TextUtils.isEmpty(PreferenceHelper.get("prefPasscode", "", String.class))) {
                    Intent setPasswordIntent = new Intent(this, PasscodeActivity.class);
                    setPasswordIntent.putExtra("data", PasscodeActivity.PasscodeMode.SET.ordinal());
                    startActivityForResult(setPasswordIntent, 1009);
                }
                break;
            case R.id.buttonFingerprintEnable:
                swFingerprintEnable.setChecked(!swFingerprintEnable.isChecked());
                PreferenceHelper.put("prefEnableFingerprint", swFingerprintEnable.isChecked());
                break;
            case R.id.buttonSetQuestion:
                // Passing true makes the user re-enter the current passcode before the question
                // can be changed.
                navigateToSetQuestion(true);
                break;
            case R.id.buttonSetPassword:
                Intent intent = new Intent(this, PasscodeActivity.class);
                // CHANGE mode checks the old passcode before taking a new one, and the result
                // comes back under 1011.
                intent.putExtra("data", PasscodeActivity.PasscodeMode.CHANGE.ordinal());
                startActivityForResult(intent, 1011);
                break;
        }
    }

    /**
     * With checkPassword true, it first verifies the passcode in CHECK_TO_SET_QUESTION mode and
     * continues from case 1014. With false, it opens SetQuestionActivity at once, as it does right
     * after a passcode was created or changed.
     */
    public final void navigateToSetQuestion(boolean checkPassword) {
        if (checkPassword) {
            Intent intent = new Intent(this, PasscodeActivity.class);
            intent.putExtra("data", PasscodeActivity.PasscodeMode.CHECK_TO_SET_QUESTION.ordinal());
            startActivityForResult(intent, 1014);
        } else {
            startActivity(new Intent(this, SetQuestionActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1009:
                if (data != null) {
                    // A passcode was created, so it is stored, fingerprint unlock is switched on
                    // by default and the question screen follows without another check.
                    String passcode = data.getStringExtra("data");
                    PreferenceHelper.put("prefPasscode", passcode);
                    swFingerprintEnable.setChecked(true);
                    PreferenceHelper.put("prefEnableFingerprint", swFingerprintEnable.isChecked());
                    navigateToSetQuestion(false);
                } else {
                    // No result data means the screen was left without creating a passcode, so the
                    // enable is rolled back in both the switch and the preference.
                    swPlockEnable.setChecked(false);
                    PreferenceHelper.put("prefEnablePasscode", swPlockEnable.isChecked());
                }
                break;
            case 1014:
                // Only a successful check leads on to the question screen.
                if (resultCode == RESULT_OK) {
                    navigateToSetQuestion(false);
                }
                break;
            case 1011:
                // The new passcode replaces the stored one, and a change left without data keeps
                // the old one.
                if (data != null) {
                    PreferenceHelper.put("prefPasscode", data.getStringExtra("data"));
                    navigateToSetQuestion(false);
                }
                break;
        }
    }
}
