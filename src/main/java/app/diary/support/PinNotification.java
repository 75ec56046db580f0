/*
 * Builds an ongoing notification with a custom layout. Its add button and its body tap broadcast
 * "actionCreateTask" to PinTaskReceiver, and its close button broadcasts "actionCancelPinTask".
 * showPinNotification first cancels any pin it posted before, then registers the channel through
 * createNotificationManager and posts under a fixed id. That id is saved in
 * "prefIdPinNotification", so cancelPinNotification can remove the pin later and reset the stored
 * id to 0.
 */
package app.diary.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.receiver.PinTaskReceiver;
import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.application.App2;
import config.AppSettings;
import androidx.core.content.ContextCompat;
import model.ThemeModel;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import prefs.PreferenceHelper;

public class PinNotification {

    public static void showPinNotification() {
        // The preference defaults to true, so the pin is shown unless it was turned off.
        if (!PreferenceHelper.get("prefEnablePinNotification", true, Boolean.class)) return;

        RemoteViews remoteViews = new RemoteViews(App2.appContext.getPackageName(),
                com.zalnotec.diarymylife.journal.diarywithlock.R.layout.create_remote_notification);
        // Falls back to the current settings theme. An id with no matching theme leaves the
        // layout's own colors.
        int themeId = PreferenceHelper.get("prefThemeId", AppSettings.current.themeId, Integer.class);
        ThemeModel.ThemeData theme = ThemeModel.findThemeId(themeId);
        if (theme != null) {
            // Color.parseColor throws IllegalArgumentException on a malformed color string, which
            // stops the pin from being shown.
            remoteViews.setInt(com.zalnotec.diarymylife.journal.diarywithlock.R.id.buttonAdd, "setColorFilter",
                    Color.parseColor(theme.accentColor));
            remoteViews.setInt(com.zalnotec.diarymylife.journal.diarywithlock.R.id.buttonClose, "setColorFilter",
                    Color.parseColor(theme.accentColor));
            remoteViews.setTextColor(com.zalnotec.diarymylife.journal.diarywithlock.R.id.tvTitle,
                    Color.parseColor(theme.textColor));
            remoteViews.setTextColor(com.zalnotec.diarymylife.journal.diarywithlock.R.id.tvDesc,
                    Color.parseColor(theme.textColor));
            remoteViews.setInt(com.zalnotec.diarymylife.journal.diarywithlock.R.id.llRoot, "setBackgroundColor",
                    Color.parseColor(theme.backgroundColor));
        }
        // This and the content intent both come from createTaskPendingIntent with request code 1
        // and the same intent, so they resolve to the same PendingIntent.
        remoteViews.setOnClickPendingIntent(com.zalnotec.diarymylife.journal.diarywithlock.R.id.buttonAdd,
                createTaskPendingIntent());

        Intent intentCancel = new Intent(App2.appContext, PinTaskReceiver.class);
        intentCancel.setAction("actionCancelPinTask");
        // Request code 2 and a separate action keep the close intent apart from the create intent.
        // Newer Android versions require a mutability flag, hence FLAG_IMMUTABLE from API 23.
        PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(App2.appContext, 2, intentCancel,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(com.zalnotec.diarymylife.journal.diarywithlock.R.id.buttonClose,
                pendingIntentCancel);

        // Removes the previously stored pin before posting, so only one pin exists at a time.
        cancelPinNotification();
        NotificationManager manager = createNotificationManager(App2.appContext);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(App2.appContext, "foreground_channel_id");
        notificationBuilder.setSmallIcon(com.zalnotec.diarymylife.journal.diarywithlock.R.drawable.ic_noti_small);
        notificationBuilder.setColor(ContextCompat.getColor(App.instance,
                com.zalnotec.diarymylife.journal.diarywithlock.R.color.pink));
        notificationBuilder.setContent(remoteViews);
        notificationBuilder.setContentIntent(createTaskPendingIntent());
        notificationBuilder.setSound(defaultSoundUri);
        // Ongoing, so the user cannot swipe it away; it goes only through the close button or
        // cancelPinNotification.
        notificationBuilder.setOngoing(true);
        Notification notification = notificationBuilder.build();
        // A fixed id makes notify replace an earlier pin. Being above 0, it also passes the check
        // in cancelPinNotification.
        int idNotification = 1_000_000;
        manager.notify(idNotification, notification);
        PreferenceHelper.put("prefIdPinNotification", idNotification);
    }

    public static PendingIntent createTaskPendingIntent() {
        Intent intent = new Intent(App2.appContext, PinTaskReceiver.class);
        intent.setAction("actionCreateTask");
        return PendingIntent.getBroadcast(App2.appContext, 1, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void cancelPinNotification() {
        // 0 means no pin is recorded. showPinNotification always stores 1,000,000, so a stored 0
        // only appears after a cancel or when nothing was ever stored.
        final Integer idNotification = PreferenceHelper.get("prefIdPinNotification", 0, Integer.class);
        if (idNotification > 0) {
            Context context = App2.appContext;
            NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(context);
            // A null tag matches the notify call, which posted without a tag.
            notificationCompat.cancel(null, idNotification);
            PreferenceHelper.put("prefIdPinNotification", 0);
        }
    }

    /**
     * On API 26+ the channel must exist before notify, or nothing is shown. Its id must match the
     * one given to NotificationCompat.Builder. Creating it again with the same id does not duplicate it.
     */
    public static NotificationManager createNotificationManager(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appName = context.getResources().getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel("foreground_channel_id", appName, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
        return notificationManager;
    }
}
