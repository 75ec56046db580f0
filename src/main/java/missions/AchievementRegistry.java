/*
 * Gathers the values of the four achievement enums into one list for the tracker base class to
 * check.
 */
package missions;

import achievement.Achievement;
import achievement.AchievementTracker;
import action.ActionType;
import app.achievement.AchievementType;
import app.achievement.DaysStreakAchievement;
import app.achievement.FeatureAchievement;
import app.achievement.KeepDurationAchievement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every achievement the app has, checked after each tracked action. */
public class AchievementRegistry extends AchievementTracker<ActionType> {
    public final List<Achievement> achievements = new ArrayList<>();

    public AchievementRegistry() {
        // The list keeps this order: feature achievements first, then the type, day-streak and
        // keep-duration ones, each in its enum's declaration order.
        achievements.addAll(Arrays.asList(FeatureAchievement.values()));
        achievements.addAll(Arrays.asList(AchievementType.values()));
        achievements.addAll(Arrays.asList(DaysStreakAchievement.values()));
        achievements.addAll(Arrays.asList(KeepDurationAchievement.values()));
    }
}
