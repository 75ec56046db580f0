/*
 * Shared callback object serving three interfaces: the achievement condition passes when isProUser
 * finds prefByPro true, the Transformer casts its input to byte[] and returns
 * TransportClientModule.a of it, and the Rx Action calls InAppMessageStreamManager.C. The
 * constructor ignores its id, so all three variants behave the same.
 */
package app.achievement;

import com.google.android.datatransport.Transformer;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

import achievement.AchievementTracker;
import io.reactivex.functions.Action;

public final class StreamStartTask implements FeatureAchievement.AchievementCondition, Action, Transformer {
    public static final StreamStartTask VARIANT_0 = new StreamStartTask(0);
    public static final StreamStartTask VARIANT_1 = new StreamStartTask(1);
    public static final StreamStartTask VARIANT_2 = new StreamStartTask(2);

    public StreamStartTask(int id) {
    }

    @Override
    public boolean isSatisfied(AchievementTracker achievementTracker) {
        return FeatureAchievement.isProUser(achievementTracker);
    }

    @Override
    public Object apply(Object object) {
        return TransportClientModule.a((byte[])object);
    }

    @Override
    public void run() {
        InAppMessageStreamManager.C();
    }
}
