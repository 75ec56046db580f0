/*
 * Serves as an RxJava function that runs an update or delete statement and returns the affected
 * row count boxed as an Integer, and as a fourteen-day streak condition. The mode argument is
 * discarded, so both constants act the same.
 */
package app.support;

import achievement.AchievementTracker;
import app.achievement.DaysStreakAchievement;

/**
 * Stateless callback shared through constant instances.
 */
public final class ExecuteCallback implements io.reactivex.functions.Function, DaysStreakAchievement.StreakCondition {

    public static final ExecuteCallback modeZero = new ExecuteCallback(0);
    public static final ExecuteCallback modeOne = new ExecuteCallback(1);

    public ExecuteCallback(int mode) {}

    @Override
    public boolean isSatisfied(AchievementTracker achievementTracker) {
        return DaysStreakAchievement.isFourteenDayStreak(achievementTracker);
    }

    @Override
    public Object apply(Object t) {
        return ((androidx.sqlite.db.SupportSQLiteStatement) t).executeUpdateDelete();
    }
}
