/*
 * Builds the flat row list for the achievements screen each time it is called, through its shared
 * instance. Four groups follow in fixed order (feature, day streak, diary count and keep
 * duration), each as a title row followed by one row per enum constant in declaration order. Every
 * row takes the achievement's icon and name and the completion state AchievementManager reports at
 * the moment of the call, so a fresh call is needed to show newly completed achievements.
 */
package app.achievement.ui;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ReportUI$ItemAchievement;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ReportUI$ItemTitleAchievement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.achievement.AchievementType;
import app.achievement.DaysStreakAchievement;
import app.achievement.FeatureAchievement;
import app.achievement.KeepDurationAchievement;
import achievement.AchievementManager;

public final class AchievementListLoader implements Callable {
	/**
	 * Holds no state, so one shared instance serves every load.
	 */
	public static final AchievementListLoader instance = new AchievementListLoader();

	// builds the achievement list, one titled section per achievement group
	@Override
	public final Object call() {
		ArrayList list = new ArrayList();
		list.add(new ReportUI$ItemTitleAchievement(R.string.achievement_get_started));
		for (FeatureAchievement achievement : FeatureAchievement.values()) {
			list.add(new ReportUI$ItemAchievement(achievement.getIcon(), achievement.getName(),
					AchievementManager.getInstance().isCompleted(achievement), achievement));
		}

		list.add(new ReportUI$ItemTitleAchievement(R.string.achievement_consecutive));
		for (DaysStreakAchievement achievement : DaysStreakAchievement.values()) {
			list.add(new ReportUI$ItemAchievement(achievement.getIcon(), achievement.getName(),
					AchievementManager.getInstance().isCompleted(achievement), achievement));
		}

		list.add(new ReportUI$ItemTitleAchievement(R.string.achievement_pwl));
		// With the three AchievementType constants this section adds one title and three rows,
		// COMPLETE_10 first.
		for (AchievementType achievement : AchievementType.values()) {
			list.add(new ReportUI$ItemAchievement(achievement.getIcon(), achievement.getName(),
					AchievementManager.getInstance().isCompleted(achievement), achievement));
		}

		list.add(new ReportUI$ItemTitleAchievement(R.string.achievement_over_day));
		for (KeepDurationAchievement achievement : KeepDurationAchievement.values()) {
			list.add(new ReportUI$ItemAchievement(achievement.getIcon(), achievement.getName(),
					AchievementManager.getInstance().isCompleted(achievement), achievement));
		}

		return list;
	}
}
