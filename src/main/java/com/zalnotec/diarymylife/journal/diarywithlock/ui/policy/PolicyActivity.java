/*
 * Acts as an entry gate: shows a policy screen on first install and otherwise moves straight on.
 * Once the user accepts, the first-install flag is cleared so later launches skip the screen; the
 * next step is a passcode check when a passcode is enabled, or SplashActivity directly. The
 * passcode screen is started for a result under request code 1010, and only an OK result with that
 * code goes on to SplashActivity. Started with the boolean extra "data" set to true, the screen is
 * only for viewing and its button just closes it.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.policy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Mixroot.dlg;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.passcode.PasscodeActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.splash.SplashActivity;

import activity.BaseActivity;
import app.screen.BindScreen;
import prefs.PreferenceHelper;
import viewmodel.BaseViewModel;

@BindScreen(layout = R.layout.activity_policy)
public class PolicyActivity extends BaseActivity<BaseViewModel> {

    /**
     * Made visible only on first run; on later runs initView moves on without touching it.
     */
    @BindView(R.id.splash_wrapper_rl)
    public View rootView;

    @Override
    public void initView(Bundle savedInstanceState) {
        dlg.mods(this);
        // Defaults to true, so a fresh install with no stored flag counts as a first run.
        boolean firstRun = PreferenceHelper.get("prefFirstInstall", true, Boolean.class);
        if (!firstRun) {
            goToNextScreen();
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by initView on later runs and by the accept button on the first run.
     */
    public final void goToNextScreen() {

        boolean isEnablePassCode = PreferenceHelper.get("prefEnablePasscode", false, Boolean.class);
        if (isEnablePassCode) {
            Intent intent = new Intent(PolicyActivity.this, PasscodeActivity.class);
            // The mode is passed as the enum's ordinal int under "data", so the receiver must read
            // it back the same way.
            intent.putExtra("data", PasscodeActivity.PasscodeMode.CHECK.ordinal());
            // This activity is not finished here; it waits for the result in onActivityResult.
            startActivityForResult(intent, 1010);
        } else {
            startActivity(new Intent(PolicyActivity.this, SplashActivity.class));
            // Finishing removes the gate from the back stack, so Back from the splash screen does
            // not return to it.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled check, leaves this activity open with nothing
        // started.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            startActivity(new Intent(PolicyActivity.this, SplashActivity.class));
            finish();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_open:
                // Viewing only: close without changing the first-install flag.
                if (getIntent() != null && getIntent().getBooleanExtra("data", false)) {
                    finish();
                } else {
                    // Written before moving on so the policy is shown only once.
                    PreferenceHelper.put("prefFirstInstall", false);
                    goToNextScreen();
                }
                break;
            case R.id.footer_tv1:
                // Opens the policy page with ACTION_VIEW in whatever app handles it.
                Uri uri1 = Uri.parse("https://privacy.example/policy");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(intent1);
                break;
        }
    }
}
