/*
 * Defines the three consecutive-day streak achievements, each holding icon, name and description
 * resource ids and a StreakCondition that checkComplete delegates to. The static checks all read
 * the stored prefCountConsecutiveDay count, which defaults to 0, and compare it with 7, 14 or 30.
 * DAYS_30 gets its condition from AppStartupHook.VARIANT_0, which calls isThirtyDayStreak; DAYS_7
 * and DAYS_14 take theirs from ReportTransformer and ExecuteCallback.
 */
package app.achievement;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import achievement.Achievement;
import achievement.AchievementTracker;
import prefs.PreferenceHelper;
import app.support.ExecuteCallback;
import app.support.ReportTransformer;

public enum DaysStreakAchievement implements Achievement {

    DAYS_7(R.drawable.achievement_de_7, R.string.achiement_de_7, R.string.achiement_de_7_desc, ReportTransformer.modeOne),
    DAYS_14(R.drawable.achievement_de_14, R.string.achiement_de_14, R.string.achiement_de_14_desc, ExecuteCallback.modeOne),
    DAYS_30(R.drawable.achievement_de_30, R.string.achiement_de_30, R.string.achiement_de_30_desc, AppStartupHook.VARIANT_0);

    public interface StreakCondition {
        boolean isSatisfied(AchievementTracker achievementTracker);
    }

    public int icon, name, desc;
    public StreakCondition listener;

    DaysStreakAchievement(int icon, int name, int desc, StreakCondition listener){
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.listener = listener;
    }

    @Override
    public String keyPref() {
        return name();
    }

    public static boolean isFourteenDayStreak(AchievementTracker achievementTracker) {
        return fourteenDayCheck(achievementTracker);
    }

    public static boolean isSevenDayStreak(AchievementTracker achievementTracker) {
        return sevenDayCheck(achievementTracker);
    }

    public static boolean isThirtyDayStreak(AchievementTracker achievementTracker) {
        return thirtyDayCheck(achievementTracker);
    }


    /**
     * The tracker argument is ignored and only the stored count matters: a count of 6 fails, while
     * 7 or more passes. With no stored value the count is 0, so all three checks fail.
     */
    private static boolean sevenDayCheck(AchievementTracker achievementTracker) {
        return PreferenceHelper.getPreference("prefCountConsecutiveDay", 0, Integer.class) >= 7;
    }

    private static boolean fourteenDayCheck(AchievementTracker achievementTracker) {
        return PreferenceHelper.getPreference("prefCountConsecutiveDay", 0, Integer.class) >= 14;
    }

    private static boolean thirtyDayCheck(AchievementTracker achievementTracker) {
        return PreferenceHelper.getPreference("prefCountConsecutiveDay", 0, Integer.class) >= 30;
    }

    @Override
    public boolean checkComplete(AchievementTracker achievementTracker) {
        // Completion is decided entirely by the condition fixed when the constant was built.
        return listener.isSatisfied(achievementTracker);
    }

    @Override
    public int getDescription() {
        return desc;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public int getName() {
        return name;
    }
}
