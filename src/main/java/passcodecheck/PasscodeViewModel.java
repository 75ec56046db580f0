package passcodecheck;

import viewmodel.BaseViewModel;

/** Passcode screen; its state lives in the preferences. */
public class PasscodeViewModel extends BaseViewModel {
}
