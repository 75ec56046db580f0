/*
 * Defines three achievement levels, each bundling icon, title and description resource ids with a
 * CompletionChecker that checkComplete delegates to. The static reached methods each compare one
 * stored count of created diaries against a threshold, so all levels share a single counter and
 * unlock in order as it grows.
 */
package app.achievement;

import achievement.Achievement;
import achievement.AchievementTracker;
import app.support.ContextVersionExtractor;
import app.support.InAppMessagingStarter;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import prefs.PreferenceHelper;

public enum AchievementType implements Achievement {

    COMPLETE_10(R.drawable.achievement_pw_10, R.string.achiement_pw_10, R.string.achiement_pw_10_desc,
            FirebaseVersionExtractor.VARIANT_0),

    COMPLETE_50(R.drawable.achievement_pw_50, R.string.achiement_pw_50, R.string.achiement_pw_50_desc,
            InAppMessagingStarter.modeOne),

    COMPLETE_100(R.drawable.achievement_pw_100, R.string.achiement_pw_100, R.string.achiement_pw_100_desc,
            ContextVersionExtractor.modeOne);

    public int icon;
    public int name;
    public int desc;
    /**
     * Decides completion for its constant; supplied at construction and called on every
     * checkComplete.
     */
    public CompletionChecker listener;

    public static boolean reachedOneHundred(AchievementTracker tracker) {
        return hundredDiariesCreated(tracker);
    }

    public static boolean reachedTen(AchievementTracker tracker) {
        return tenDiariesCreated(tracker);
    }

    public static boolean reachedFifty(AchievementTracker tracker) {
        return fiftyDiariesCreated(tracker);
    }

    AchievementType(int icon, int name, int desc, CompletionChecker listener) {
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.listener = listener;
    }

    @Override
    public boolean checkComplete(AchievementTracker tracker) {
        return listener.check(tracker);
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

    @Override
    public String keyPref() {
        // Uses Enum.name(), the constant identifier such as COMPLETE_10, not the int name field,
        // so the key does not change when resource ids do.
        return this.name();
    }

    // the stored count of created diaries decides each level
    private static boolean tenDiariesCreated(AchievementTracker tracker) {
        // The count defaults to 0 when never stored, so no level is reached; thresholds are
        // inclusive, so a count of 50 passes the ten and fifty checks but not hundred.
        return PreferenceHelper.get("prefCountCreateDiary", 0, Integer.class).intValue() >= 10;
    }

    private static boolean fiftyDiariesCreated(AchievementTracker tracker) {
        return PreferenceHelper.get("prefCountCreateDiary", 0, Integer.class).intValue() >= 50;
    }

    private static boolean hundredDiariesCreated(AchievementTracker tracker) {
        return PreferenceHelper.get("prefCountCreateDiary", 0, Integer.class).intValue() >= 100;
    }

    public interface CompletionChecker {
        boolean check(AchievementTracker tracker);
    }

}
