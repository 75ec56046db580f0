/*
 * Shared callback object serving two interfaces: as a feature-achievement condition it passes when
 * hasBackup finds prefCountBackup above 0, and as an Rx Predicate it casts its argument to Boolean
 * and returns InAppMessageStreamManager.z of it. The constructor id is not stored.
 */
package app.achievement;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import achievement.AchievementTracker;
import io.reactivex.functions.Predicate;

public final class StreamEnabledCheck implements FeatureAchievement.AchievementCondition, Predicate {
    public static final StreamEnabledCheck VARIANT_0 = new StreamEnabledCheck(0);
    public static final StreamEnabledCheck VARIANT_1 = new StreamEnabledCheck(1);

    public StreamEnabledCheck(int id) {
    }

    @Override
    public boolean isSatisfied(AchievementTracker achievementTracker) {
        return FeatureAchievement.hasBackup(achievementTracker);
    }

    @Override
    public boolean test(Object object) {
        return InAppMessageStreamManager.z((Boolean)object);
    }
}
