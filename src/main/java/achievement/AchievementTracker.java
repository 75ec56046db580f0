package achievement;

import prefs.PreferenceHelper;
import util.Strings;

public abstract class AchievementTracker<ACTION extends Enum<?>> {
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    // Increments the integer counter stored under the given preference key.
    public void incrementCount(String key) {
        // A missing key counts as 0, so the first call stores 1.
        int count = PreferenceHelper.get(key, 0, Integer.class).intValue();
        PreferenceHelper.put(key, count + 1);
    }

    // Whether the achievement has already been marked complete in the preferences.
    public boolean isAchievementDone(Achievement achievement) {
        // Must match the key AchievementCallable writes when an achievement completes.
        return PreferenceHelper.get(Strings.concat("achievement_", achievement.keyPref()), false, Boolean.class).booleanValue();
    }
}
