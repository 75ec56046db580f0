package question;

import viewmodel.BaseViewModel;

/** Security-question screen; its state lives in the preferences. */
public class SetQuestionViewModel extends BaseViewModel {
}
