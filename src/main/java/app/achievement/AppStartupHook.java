/*
 * Shared callback object serving three unrelated interfaces: as a streak condition it passes once
 * the stored consecutive-day count is at least 30, as an Rx Action it calls
 * HomeWidgetUpdater.update and then SyncManager.syncOnWifi, and as a key translator it returns
 * ImmutableSortedMap.Builder.a of the key.
 */
package app.achievement;

import com.google.firebase.database.collection.ImmutableSortedMap;

import achievement.AchievementTracker;
import app.diary.support.HomeWidgetUpdater;
import app.diary.support.SyncManager;
import io.reactivex.functions.Action;
import updates.UpdateAction;

public final class AppStartupHook implements DaysStreakAchievement.StreakCondition, Action, ImmutableSortedMap.Builder.KeyTranslator {
    public static final AppStartupHook VARIANT_0 = new AppStartupHook(0);
    public static final AppStartupHook VARIANT_1 = new AppStartupHook(1);
    public static final AppStartupHook VARIANT_2 = new AppStartupHook(2);

    /**
     * The id is not stored, so VARIANT_0, VARIANT_1 and VARIANT_2 behave identically.
     */
    public AppStartupHook(int id) {
    }

    @Override
    public boolean isSatisfied(AchievementTracker achievementTracker) {
        return DaysStreakAchievement.isThirtyDayStreak(achievementTracker);
    }

    @Override
    public void run() {
        HomeWidgetUpdater.update(UpdateAction.VARIANT_0);
        SyncManager.syncOnWifi();
    }

    @Override
    public Object translate(Object object) {
        return ImmutableSortedMap.Builder.a(object);
    }
}
