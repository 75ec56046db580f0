/*
 * Defines three feature achievements, each holding icon, name and description resource ids and an
 * AchievementCondition that checkComplete delegates to. The conditions come from other classes
 * that call back into the static checks here: DAY_ONE uses DriveSyncTask.VARIANT_0
 * (prefCountCreateDiary above 0), GUADER uses StreamEnabledCheck.VARIANT_0 (prefCountBackup above
 * 0), and PHILANTHROPIST uses StreamStartTask.VARIANT_0 (prefByPro true).
 */
package app.achievement;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import achievement.Achievement;
import achievement.AchievementTracker;
import prefs.PreferenceHelper;

public enum FeatureAchievement implements Achievement {

    DAY_ONE(R.drawable.achievement_dayone, R.string.achiement_dayone, R.string.achiement_dayone_desc, DriveSyncTask.VARIANT_0),
    GUADER(R.drawable.achievement_guader, R.string.achiement_guader, R.string.achiement_guader_desc, StreamEnabledCheck.VARIANT_0),
    PHILANTHROPIST(R.drawable.achievement_pro, R.string.achiement_pro, R.string.achiement_pro_desc, StreamStartTask.VARIANT_0);

    public interface AchievementCondition {
        boolean isSatisfied(AchievementTracker achievementTracker);
    }

    public int icon, name, desc;
    public AchievementCondition listener;

    FeatureAchievement(int icon, int name, int desc, AchievementCondition listener){
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.listener = listener;
    }

    @Override
    public String keyPref() {
        return name();
    }

    public static boolean hasCreatedDiary(AchievementTracker achievementTracker) {
        return createdDiaryCheck(achievementTracker);
    }

    public static boolean hasBackup(AchievementTracker achievementTracker) {
        return backupCheck(achievementTracker);
    }

    public static boolean isProUser(AchievementTracker achievementTracker) {
        return proUserCheck(achievementTracker);
    }

    /**
     * The tracker argument is ignored. Both counts default to 0 when unset, so on a fresh install
     * the two count-based checks fail; a single created diary or backup is enough to pass.
     */
    private static boolean createdDiaryCheck(AchievementTracker achievementTracker) {
        return PreferenceHelper.getPreference("prefCountCreateDiary", 0, Integer.class) > 0;
    }

    private static boolean backupCheck(AchievementTracker achievementTracker) {
        return PreferenceHelper.getPreference("prefCountBackup", 0, Integer.class) > 0;
    }

    private static boolean proUserCheck(AchievementTracker achievementTracker) {
        // The flag defaults to false, so this passes only once prefByPro has been stored as true.
        return PreferenceHelper.getPreference("prefByPro", false, Boolean.class);
    }


    @Override
    public boolean checkComplete(AchievementTracker achievementTracker) {
        // The result comes entirely from the condition fixed when the constant was built.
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
