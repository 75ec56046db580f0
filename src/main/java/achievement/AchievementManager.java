package achievement;

import action.ActionType;
import missions.AchievementRegistry;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks what the user does: each action updates the counters and completes the achievements whose
 * conditions it meets (AchievementCallable); the listeners and the completion screen hear of them.
 */
public class AchievementManager extends AchievementRegistry {
    private static AchievementManager instance;

    public final List<AchievementListener> listeners = new ArrayList<>();

    public static synchronized AchievementManager getInstance() {
        if (instance == null) {
            instance = new AchievementManager();
        }
        return instance;
    }

    /** Runs off the main thread; an action that completes nothing ends in the error consumer. */
    public void trackAction(ActionType action) {
        disposables.add(Single.fromCallable(new AchievementCallable(this, action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new DispatchConsumer(this))
                .subscribe(new ResultConsumer(this), ErrorLoggingConsumer.ERROR_PRINTER));
    }

    public boolean isCompleted(Achievement achievement) {
        return isAchievementDone(achievement);
    }
}
