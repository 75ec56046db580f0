/*
 * Drives notification, alarm, push and widget flows under Robolectric, inspecting the shadow
 * notification, alarm and app-widget managers after each action. Helpers turn the main looper
 * (idle), take the next scheduled alarm and check its action (nextAlarm), read the local hour of a
 * time (hourOf), take the next started activity (nextStarted) and bind a widget id to a provider
 * (place). Before each test, enableClicks resets ButterKnife's static debouncer flag and
 * MainActivity.isRunning, static state that carries over from one test to the next.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.firebase.messaging.RemoteMessage;
import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.provider.HomeWidgetProvider;
import com.zalnotec.diarymylife.journal.diarywithlock.provider.NavigatorWidgetProvider;
import com.zalnotec.diarymylife.journal.diarywithlock.service.WidgetService;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.policy.PolicyActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.notifications.NotificationsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.splash.SplashActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.widget.home.HomeWidgetActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.widget.navigator.WidgetNavigatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.CompletableFuture;

import app.diary.model.Diary;
import butterknife.internal.DebouncingOnClickListener;
import prefs.PreferenceHelper;

/** The pinned and reminder notifications, push messages and the home-screen widgets. */
@RunWith(RobolectricTestRunner.class)
public class NotifyJobsTest {
    /**
     * Fields are created per test instance, after Robolectric has set up that test's application,
     * so each shadow belongs to the current run.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Runs every task already due on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ScheduledAlarm nextAlarm(String action) {
        // Takes the earliest pending alarm off the shadow's list, so a second call sees the one
        // after it.
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm's PendingIntent is unwrapped through its shadow to compare the saved intent's
        // action.
        assertEquals(action, shadowOf(alarm.operation).getSavedIntent().getAction());
        return alarm;
    }

    private static int hourOf(long time) {
        Calendar calendar = Calendar.getInstance();
        // Read in the default time zone, so 22 means 22:00 local time.
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private String nextStarted() {
        // Takes the next start request off the application's queue; only intents with a component
        // have a class name to return.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Places a widget of the provider on the home screen under the id. */
    private Intent place(Class<?> provider, int id) {
        // Registers the provider as installed and binds the id to it, so AppWidgetManager reports
        // a widget under that id.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        widgets.addInstalledProvider(info);
        // Without this, bindAppWidgetIdIfAllowed refuses and leaves the id unbound.
        widgets.setAllowedToBindAppWidgets(true);
        AppWidgetManager.getInstance(app).bindAppWidgetIdIfAllowed(id, info.provider);
        // The returned intent carries the id the way a widget configuration screen receives it.
        return new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    }

    @Before
    public void enableClicks() throws Exception {
        // A test that ends right after a ButterKnife click leaves its click debouncer off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so the reflective set passes null as its target.
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The app is not running (another test may leave its main screen so).
        MainActivity.isRunning = false;
    }

    /** Taps like a user; idling lets ButterKnife's click debouncer enable clicks again. */
    static void click(View view) {
        // performClick calls the listener on this thread; idle then runs anything the listener
        // posted.
        view.performClick();
        idle();
    }

    @Test
    public void pinSwitchPostsQuickAddWhichOpensEditorAndCloseBooksTomorrow() throws Exception {
        // Pinning starts switched off, so the click turns it on.
        PreferenceHelper.put("prefEnablePinNotification", false);
        click(Robolectric.setupActivity(NotificationsActivity.class).findViewById(R.id.buttonPin));
        // The notification under id 1_000_000 must be ongoing, so the user cannot swipe it away.
        Notification pin = shadowOf(notifications).getNotification(1_000_000);
        assertTrue((pin.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Sending the content intent acts as a tap; the app is expected to record actionCreateTask
        // in preferences and start the splash screen.
        pin.contentIntent.send();
        idle();
        assertEquals("actionCreateTask", PreferenceHelper.get("prefAction", "", String.class));
        assertEquals(SplashActivity.class.getName(), nextStarted());

        // Cancelling removes the notification and books an alarm that brings it back, at 22:00
        // local time by the check below.
        new PinTaskReceiver().onReceive(app, new Intent("actionCancelPinTask"));
        assertNull(shadowOf(notifications).getNotification(1_000_000));
        assertEquals(22, hourOf(nextAlarm("actionPushNextDayPin").triggerAtTime));
    }

    @Test
    public void dailyReminderAlarmPostsReminderAndBootRestoresPinAndAlarm() throws Exception {
        // The daily reminder starts switched off, so the click enables it.
        PreferenceHelper.put("prefEnableDailyNotification", false);
        click(Robolectric.setupActivity(NotificationsActivity.class).findViewById(R.id.buttonDailyReminder));
        // Enabling books a reminder alarm at 22:00 local time.
        ScheduledAlarm alarm = nextAlarm("actionPushDailyReminder");
        assertEquals(22, hourOf(alarm.triggerAtTime));

        // Firing the alarm's PendingIntent is expected to post the reminder under id 101010.
        alarm.operation.send();
        idle();
        assertNotNull(shadowOf(notifications).getNotification(101010));

        // A boot broadcast is expected to repost the notification under id 1_000_000 and book a
        // new reminder alarm.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNotNull(shadowOf(notifications).getNotification(1_000_000));
        nextAlarm("actionPushDailyReminder");
    }

    @Test
    public void pushMessagePostsNotificationOpeningPolicy() {
        // RemoteMessage reads these keys as a notification payload whose body is New quotes.
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "New quotes");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        // The assertions expect the service to post it under id 0, with the body as content text.
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("New quotes", shadowOf(notification).getContentText());
        assertEquals(PolicyActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void homeWidgetShowsThisWeeksEntriesAndAllowsOneInstance() throws Exception {
        // One entry dated now, so it falls inside the current week the widget lists.
        long id = App.diaryRepository.database.diaryDao().insertAndReturnId(Diary.createDefault(app, System.currentTimeMillis()));
        Activity activity = Robolectric.buildActivity(HomeWidgetActivity.class, place(HomeWidgetProvider.class, 7)).setup().get();
        // Polls up to 500 times with a 10 ms sleep, about five seconds, until the configuration
        // screen finishes itself.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            idle(); // the entries load on Schedulers.io()
            Thread.sleep(10);
        }
        // RESULT_OK tells the host that configuration succeeded and the widget stays placed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        View widget = widgets.getViewFor(7);
        // With one entry, the list shows and the empty label is gone.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.tvEmpty).getVisibility());

        // A row's tap, shown as the home screen shows it, sends its fill-in through the list's template.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WidgetService.class).onGetViewFactory(new Intent());
        RemoteViews item = CompletableFuture.supplyAsync(() -> rows.getViewAt(0)).get(); // off the main thread, as the host asks
        item.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD); // as the home screen marks a list's rows
        ListView list = widget.findViewById(R.id.list);
        // A one-row adapter whose only view is the row's RemoteViews applied into the list, so the
        // click goes through a real row built from them.
        list.setAdapter(new ArrayAdapter<String>(app, 0, new String[]{""}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return item.apply(app, parent);
            }
        });
        // The raw ints 480 and 800 act as unspecified measure specs; the layout call then places
        // the row so getChildAt(0) exists.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        // The tap is expected to open the editor with the entry's id; the flag is set as if the
        // main screen were running.
        MainActivity.isRunning = true;
        // Clicking the row makes the list send the row's fill-in intent merged into its pending
        // intent template.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AddDiaryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getLongExtra("extrasDiaryId", 0));

        // A second home widget under id 9 is refused: its configuration screen finishes at once
        // and the stored widget id stays 7.
        activity = Robolectric.buildActivity(HomeWidgetActivity.class, place(HomeWidgetProvider.class, 9)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(7, (int) PreferenceHelper.get("prefHomeWidget", 0, Integer.class));
    }

    @Test
    public void navigatorWidgetIsConfiguredAndItsTapOpensEditor() {
        // Configuring id 8 succeeds and the widget's view gets the layout that holds flView.
        Activity activity = Robolectric.buildActivity(WidgetNavigatorActivity.class, place(NavigatorWidgetProvider.class, 8)).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(widgets.getViewFor(8).findViewById(R.id.flView));

        // The provider is expected to answer actionCreateTask by starting the splash screen.
        new NavigatorWidgetProvider().onReceive(app, new Intent("actionCreateTask"));
        assertEquals(SplashActivity.class.getName(), nextStarted());
    }

    @Test
    public void nightlyAlarmRedrawsWidgetsAndBooksNextNight() throws Exception {
        // Widget 8 is bound and stored as the navigation widget, so the receiver has a widget to
        // redraw.
        place(NavigatorWidgetProvider.class, 8);
        PreferenceHelper.put("prefNavigationWidget", 8);
        // An explicit broadcast to UpdateWidgetReceiver is expected to redraw the widget and book
        // its next run at 3 o'clock local time, aimed at the same receiver.
        app.sendBroadcast(new Intent(app, UpdateWidgetReceiver.class));
        idle();
        assertNotNull(widgets.getViewFor(8).findViewById(R.id.flView));
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(3, hourOf(alarm.triggerAtTime));
        assertEquals(UpdateWidgetReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
