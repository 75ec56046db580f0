/*
 * Groups an RxJava function, an RxJava action, a Crashlytics transport transformer and a seven-day
 * streak condition. The stored mode picks the branch in apply and run. Of the four constants, only
 * modeTwo runs the Wi-Fi sync, and the others run DisplayCallbacksImpl.e.
 */
package app.support;

import com.google.android.datatransport.Transformer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import achievement.AchievementTracker;
import app.achievement.DaysStreakAchievement;
import app.diary.support.SyncManager;

/**
 * Callback shared through constant instances; {@code mode} selects the action that runs.
 */
public final class ReportTransformer implements io.reactivex.functions.Function, DaysStreakAchievement.StreakCondition, io.reactivex.functions.Action, Transformer {

    public static final ReportTransformer modeOne = new ReportTransformer(1);
    public static final ReportTransformer modeTwo = new ReportTransformer(2);
    public static final ReportTransformer modeThree = new ReportTransformer(3);
    public static final ReportTransformer modeFour = new ReportTransformer(4);
    public final int mode;

    public ReportTransformer(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public boolean isSatisfied(AchievementTracker tracker) {
        // The streak check ignores mode.
        return DaysStreakAchievement.isSevenDayStreak(tracker);
    }

    @Override
    public Object apply(Object o) {
        // Only mode 0 executes an insert statement and returns its row id. Every constant has a
        // mode from 1 to 4, so each takes the Crashlytics report branch.
        switch (mode) {
            case 0:
                return ((androidx.sqlite.db.SupportSQLiteStatement) o).executeInsert();

            default:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) o);
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 2:
                SyncManager.syncOnWifi();
                return;

            default:
                DisplayCallbacksImpl.e();
        }
    }
}
