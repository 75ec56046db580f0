package passlocksettings;

import viewmodel.BaseViewModel;

/** Passcode-lock settings screen; its state lives in the preferences. */
public class PassLockViewModel extends BaseViewModel {
}
