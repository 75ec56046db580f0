package notificationsettings;

import viewmodel.BaseViewModel;

/** View model of the notification settings screen, which keeps its state in the preferences. */
public class NotificationsViewModel extends BaseViewModel {
}
