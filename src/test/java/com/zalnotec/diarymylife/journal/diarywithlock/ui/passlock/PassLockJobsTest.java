/*
 * Walks the passcode lock through its screens under Robolectric: enabling and changing the
 * passcode, asking for it on launch, fingerprint unlock, the lockout after repeated wrong entries,
 * and recovery through the security question. Tests type digits by finding the keypad buttons by
 * their text and clicking them. Each startActivityForResult is followed by building the requested
 * activity from its intent and then feeding its result code and intent back to the caller.
 * Outcomes are read from PreferenceHelper keys and from the next started intent. Two @Before hooks
 * run before every test: one turns ButterKnife's shared click debouncer back on through
 * reflection, the other calls AndroidKeyStoreStandIn.install().
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.hanks.passcodeview.PasscodeView;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.LockPasscodeInputDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.passcode.PasscodeActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.question.SetQuestionActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.policy.PolicyActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.splash.SplashActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import keystorestandin.AndroidKeyStoreStandIn;
import prefs.PreferenceHelper;

/** Setting and changing the passcode, unlocking on launch (fingerprint too) with lockout, the security question. */
@RunWith(RobolectricTestRunner.class)
public class PassLockJobsTest {

    /**
     * The static "enabled" field is shared by every DebouncingOnClickListener, so it is reset
     * before each test; setAccessible lets the test write it whatever its visibility.
     */
    @Before
    public void enableClicks() throws Exception {
        // A test that ends right after a ButterKnife click leaves its click debouncer off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Before
    public void installKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** Taps like a user; idling lets ButterKnife's click debouncer enable clicks again. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void enter(PasscodeView view, String digits) {
        // Presses one keypad button per character, then the button labelled "OK", so "2468" makes
        // five clicks. If a label isn't found, key returns null and click throws.
        for (char c : digits.toCharArray()) click(key(view, String.valueOf(c)));
        click(key(view, "OK"));
    }

    private static View key(View view, String label) {
        // Depth-first search of the view tree for the first Button whose text equals label
        // exactly; returns null when nothing matches.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the screen that the activity asked for, as the system would. */
    private static <T extends Activity> T open(Class<T> type, IntentForResult request) {
        // Fails early if the caller asked for a different screen than expected, then builds and
        // fully sets up that activity from the requested intent.
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    private static void returnResult(Activity caller, IntentForResult request, Activity callee) {
        // The callee must have finished before its result code and data are handed to the caller
        // through receiveResult.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    @Test
    public void enableSetsThePasscodeAndQuestionAndChangeReplacesIt() {
        PassLockActivity settings = Robolectric.buildActivity(PassLockActivity.class).setup().get();
        // Enabling starts PasscodeActivity for a result. The code is entered twice, once to set it
        // and once to confirm it, and the result back in the settings screen stores the code and
        // turns the lock on.
        click(settings.findViewById(R.id.buttonEnable));
        IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        PasscodeActivity set = open(PasscodeActivity.class, request);
        enter(set.passcodeView, "2468");
        enter(set.passcodeView, "2468");
        returnResult(settings, request, set);
        assertEquals("2468", PreferenceHelper.get("prefPasscode", "", String.class));
        assertTrue(PreferenceHelper.get("prefEnablePasscode", false, Boolean.class));

        // After the passcode is set, the settings screen starts SetQuestionActivity as a plain
        // start; Save stores question index 1 and the answer.
        SetQuestionActivity question = Robolectric.buildActivity(SetQuestionActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        question.spinner.setSelection(1);
        question.editAnswer.setText("Rex");
        click(question.buttonSave);
        assertTrue(question.isFinishing());
        assertEquals(1, (int) PreferenceHelper.get("prefPassCodeQuestion", 0, Integer.class));
        assertEquals("Rex", PreferenceHelper.get("prefPassCodeAnswer", "", String.class));

        // The first entry, "1111", doesn't match the stored "2468", so the current code is entered
        // again before the new "1357" is typed and confirmed.
        click(settings.buttonSetPassword);
        request = shadowOf(settings).getNextStartedActivityForResult();
        PasscodeActivity change = open(PasscodeActivity.class, request);
        enter(change.passcodeView, "1111");
        enter(change.passcodeView, "2468");
        enter(change.passcodeView, "1357");
        enter(change.passcodeView, "1357");
        returnResult(settings, request, change);
        assertEquals("1357", PreferenceHelper.get("prefPasscode", "", String.class));
    }

    @Test
    public void theQuestionOpensOnlyOnceTheCurrentPasscodeIsEntered() {
        PreferenceHelper.put("prefPasscode", "1357");
        PassLockActivity settings = Robolectric.buildActivity(PassLockActivity.class).setup().get();
        click(settings.findViewById(R.id.buttonSetQuestion));
        IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        PasscodeActivity check = open(PasscodeActivity.class, request);
        // Backing out of the check returns without success, so the settings screen starts nothing
        // new.
        check.onBackPressed();
        returnResult(settings, request, check);
        // The last screen started is still the passcode check: no question screen followed it.
        assertEquals(PasscodeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        click(settings.findViewById(R.id.buttonSetQuestion));
        request = shadowOf(settings).getNextStartedActivityForResult();
        check = open(PasscodeActivity.class, request);
        // Entering the stored code returns success, and only then is SetQuestionActivity started.
        enter(check.passcodeView, "1357");
        returnResult(settings, request, check);
        assertEquals(SetQuestionActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchAsksForThePasscodeAndTheRightOneOpensTheApp() {
        PreferenceHelper.put("prefFirstInstall", false);
        PreferenceHelper.put("prefEnablePasscode", true);
        PreferenceHelper.put("prefPasscode", "1357");
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        IntentForResult request = shadowOf(policy).getNextStartedActivityForResult();
        assertEquals(PasscodeActivity.PasscodeMode.CHECK.ordinal(), request.intent.getIntExtra("data", -1));
        PasscodeActivity check = open(PasscodeActivity.class, request);
        // A wrong entry raises prefCountWrongPasscode to 1; the right one resets it to 0 and
        // finishes the check with a result that makes the policy screen start the splash.
        enter(check.passcodeView, "0000");
        assertEquals(1, (int) PreferenceHelper.get("prefCountWrongPasscode", 0, Integer.class));
        enter(check.passcodeView, "1357");
        assertEquals(0, (int) PreferenceHelper.get("prefCountWrongPasscode", -1, Integer.class));
        returnResult(policy, request, check);
        assertEquals(SplashActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchLockListensForAFingerprintAndAGoodReadOpensTheApp() {
        PreferenceHelper.put("prefFirstInstall", false);
        PreferenceHelper.put("prefEnablePasscode", true);
        PreferenceHelper.put("prefPasscode", "1357");
        PreferenceHelper.put("prefEnableFingerprint", true);
        Application app = RuntimeEnvironment.getApplication();
        // The permission, a secure keyguard, detected hardware and one enrolled fingerprint are
        // all set before the lock screen is built, because it listens as soon as it is created.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        IntentForResult request = shadowOf(policy).getNextStartedActivityForResult();
        PasscodeActivity check = open(PasscodeActivity.class, request);
        reader.authenticationFails(); // throws unless the lock screen is listening for a fingerprint
        ShadowLooper.idleMainLooper();
        // A failed read leaves the screen open; only the successful read finishes it, and its
        // result leads the policy screen to the splash.
        assertFalse(check.isFinishing());
        reader.authenticationSucceeds();
        returnResult(policy, request, check);
        assertEquals(SplashActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiveWrongEntriesLockAndTheSecurityAnswerResetsThePasscode() {
        PreferenceHelper.put("prefPasscode", "1357");
        PreferenceHelper.put("prefPassCodeQuestion", 1);
        PreferenceHelper.put("prefPassCodeAnswer", "Rex");
        // The check mode is passed as the CHECK ordinal in "data", the same form PolicyActivity
        // uses.
        Intent intent = new Intent().putExtra("data", PasscodeActivity.PasscodeMode.CHECK.ordinal());
        PasscodeActivity check = Robolectric.buildActivity(PasscodeActivity.class, intent).setup().get();
        String tag = LockPasscodeInputDialog.class.getName();
        // Four wrong entries show no lockout dialog; the fifth adds LockPasscodeInputDialog under
        // its class name as the tag.
        for (int i = 0; i < 4; i++) enter(check.passcodeView, "0000");
        assertNull(check.getSupportFragmentManager().findFragmentByTag(tag));
        enter(check.passcodeView, "0000");
        DialogFragment lock = (DialogFragment) check.getSupportFragmentManager().findFragmentByTag(tag);
        // Still locked when the screen is opened again within 30 minutes.
        PasscodeActivity again = Robolectric.buildActivity(PasscodeActivity.class, intent).setup().get();
        assertTrue(again.getSupportFragmentManager().findFragmentByTag(tag) != null);

        // The dialog's Forgot button starts SetQuestionActivity for a result, with the stored
        // question preselected at index 1.
        click(lock.getDialog().findViewById(R.id.buttonForgot));
        IntentForResult request = shadowOf(check).getNextStartedActivityForResult();
        SetQuestionActivity forgot = open(SetQuestionActivity.class, request);
        assertEquals(1, forgot.spinner.getSelectedItemPosition());
        // "Max" leaves the passcode unchanged; "rex" is accepted even though its case differs from
        // the stored "Rex", and it resets the passcode to "00000".
        forgot.editAnswer.setText("Max");
        click(forgot.buttonSave);
        assertEquals("1357", PreferenceHelper.get("prefPasscode", "", String.class));
        forgot.editAnswer.setText("rex");
        click(forgot.buttonSave);
        assertEquals("00000", PreferenceHelper.get("prefPasscode", "", String.class));
        // Returning the question screen's result finishes the check with RESULT_OK and clears the
        // wrong-entry count to 0.
        returnResult(check, request, forgot);
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertEquals(0, (int) PreferenceHelper.get("prefCountWrongPasscode", -1, Integer.class));
    }
}
