/*
 * Writes the passcode-lock switch's state straight to the preferences on every change.
 */
package passlocksettings;

import android.widget.CompoundButton;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.PassLockActivity;

import prefs.PreferenceHelper;

/** The lock switch of the passcode-lock settings: its state is prefEnablePasscode. */
public final class PassLockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PassLockActivity activity;

    public PassLockSwitchListener(PassLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The value is stored on every change, including changes made by code rather than a tap,
        // because the listener does not check where the change came from.
        PreferenceHelper.put("prefEnablePasscode", isChecked);
    }
}
