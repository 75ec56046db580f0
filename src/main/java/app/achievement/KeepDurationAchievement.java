/*
 * Defines four achievements for how long the app has been kept since install, each holding icon,
 * name and description resource ids and a DurationCondition lambda that checkComplete delegates
 * to. Each lambda reads prefTimeInstallApp and compares the elapsed milliseconds with a fixed
 * number of hours: 2160, 4320, 8640 and 17280, which is 90, 180, 360 and 720 days.
 */
package app.achievement;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import achievement.Achievement;
import achievement.AchievementTracker;
import prefs.PreferenceHelper;

import java.util.concurrent.TimeUnit;

public enum KeepDurationAchievement implements Achievement {

    KEEP_3_MONTH(R.drawable.achievement_over_3, R.string.achiement_over_3, R.string.achiement_over_3_desc, achievementTracker -> {
        // An install time that was never stored reads as 0, so the elapsed time is measured from
        // the epoch and all four conditions pass.
        long timeInstallApp = PreferenceHelper.getPreference("prefTimeInstallApp", 0L, Long.class);
        // For example, an install 100 days ago gives 2400 hours, which passes the 2160-hour
        // threshold but not 4320.
        return System.currentTimeMillis() - timeInstallApp >= TimeUnit.HOURS.toMillis(2160);
    }),
    KEEP_6_MONTH(R.drawable.achievement_over_6, R.string.achiement_over_6, R.string.achiement_over_6_desc, achievementTracker -> {
        long timeInstallApp = PreferenceHelper.getPreference("prefTimeInstallApp", 0L, Long.class);
        return System.currentTimeMillis() - timeInstallApp >= TimeUnit.HOURS.toMillis(4320);
    }),
    KEEP_12_MONTH(R.drawable.achievement_over_12, R.string.achiement_over_12, R.string.achiement_over_12_desc, achievementTracker -> {
        long timeInstallApp = PreferenceHelper.getPreference("prefTimeInstallApp", 0L, Long.class);
        return System.currentTimeMillis() - timeInstallApp >= TimeUnit.HOURS.toMillis(8640);
    }),
    KEEP_24_MONTH(R.drawable.achievement_over_24, R.string.achiement_over_24, R.string.achiement_over_24_desc, achievementTracker -> {
        long timeInstallApp = PreferenceHelper.getPreference("prefTimeInstallApp", 0L, Long.class);
        return System.currentTimeMillis() - timeInstallApp >= TimeUnit.HOURS.toMillis(17280);
    });



    public interface DurationCondition{
        boolean isSatisfied(AchievementTracker achievementTracker);
    }

    public int icon, name, desc;
    public DurationCondition listener;

    KeepDurationAchievement(int icon, int name, int desc, DurationCondition listener){
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.listener = listener;
    }

    @Override
    public String keyPref() {
        return name();
    }


    @Override
    public boolean checkComplete(AchievementTracker achievementTracker) {
        // Completion comes from the constant's own lambda; the tracker is passed on but none of
        // the lambdas read it.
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
