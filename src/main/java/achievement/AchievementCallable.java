/*
 * Runs one of two deferred jobs, picked by the constructor used. The first records a user action
 * and returns the achievements it completes; the second loads all diary entries in a chosen order.
 * For an action, it first updates preference counters and timestamps. It then walks the registry's
 * achievements, marks each newly completed one in preferences and returns them as a list. The
 * counters are always updated before any achievement check runs.
 */
package achievement;

import prefs.PreferenceHelper;
import missions.AchievementRegistry;
import action.ActionType;
import types.ListMode;
import app.data.task.DiaryRepository;
import util.DateFormatter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * A callable that encapsulates an object and a method call on that object.
 */
public final class AchievementCallable implements Callable {
    /**
     * 0 for the tracker/action job and 1 for the repository/list-mode job; call() treats any value
     * other than 0 as the repository job.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The tracker must also be an AchievementRegistry and the enum an ActionType, or call() fails
     * with ClassCastException.
     */
    public AchievementCallable(AchievementTracker target, Enum argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public AchievementCallable(DiaryRepository target, ListMode argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        return switch (kind) {
            case 0 -> {
                AchievementTracker tracker = (AchievementTracker) this.target;
                Enum arg = (Enum) this.argument;
                // A null tracker throws NullPointerException here, before any preference is
                // written.
                Objects.requireNonNull(tracker);
                AchievementRegistry registry = (AchievementRegistry) tracker;
                ActionType action = (ActionType) arg;
                Log.e("OnActionChange", action + "");
                // Actions with no case here change no preference, but they still trigger the
                // achievement scan below.
                switch (action) {
                    case UPGRADE_PREMIUM:
                        PreferenceHelper.put("prefByPro", true);
                        break;
                    case FIRST_INSTALL:
                        PreferenceHelper.put("prefTimeInstallApp", System.currentTimeMillis());
                        break;
                    case BACKUP:
                        registry.incrementCount("prefCountBackup");
                        break;
                    case CREATE_NEW_DIARY:
                        registry.incrementCount("prefCountCreateDiary");
                        // 0 means no diary has been recorded yet, and that value skips the streak
                        // reset below.
                        long lastTimeCreateDiary = PreferenceHelper.get("prefLastCreateDiary", 0L, Long.class).longValue();
                        // Example: last diary Monday 10:00, now Wednesday 09:00. That is 47 hours,
                        // and now minus 24 hours falls on Tuesday, not Monday, so the streak
                        // resets to 0 and then rises to 1 below. Last diary Monday 22:00, now
                        // Tuesday 23:00: 25 hours, but now minus 24 hours is still Monday, so the
                        // streak is kept.
                        if (lastTimeCreateDiary != 0 && System.currentTimeMillis() - lastTimeCreateDiary > TimeUnit.HOURS.toMillis(24)
                                && !DateFormatter.format(lastTimeCreateDiary, "dd/MM/yyyy").equalsIgnoreCase(DateFormatter.format(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(24), "dd/MM/yyyy"))) { // more than 24 hours and not on the previous calendar day: streak broken
                            PreferenceHelper.put("prefCountConsecutiveDay", 0);
                        }
                        String currentDay = DateFormatter.format(System.currentTimeMillis(), "dd/MM/yyyy");
                        String dayLastCreateDiary = DateFormatter.format(lastTimeCreateDiary, "dd/MM/yyyy");
                        // Counts at most once per calendar day; a second diary on the same day
                        // only refreshes the timestamp. A stored 0 formats to a different day, so
                        // the first diary ever counts.
                        if (!currentDay.equalsIgnoreCase(dayLastCreateDiary)) {
                            registry.incrementCount("prefCountConsecutiveDay");
                            registry.incrementCount("prefCountDaysCreateDiary");
                        }
                        // Written last so the comparisons above use the previous diary's time.
                        PreferenceHelper.put("prefLastCreateDiary", System.currentTimeMillis());
                        break;
                }

                List<Achievement> completeList = new ArrayList<>();
                for (Achievement achievement : registry.achievements) {
                    // Achievements already marked done are skipped, so each one is reported only
                    // once. The flag is written under the same achievement_ prefix that
                    // isAchievementDone reads.
                    if (!tracker.isAchievementDone(achievement) && achievement.checkComplete(tracker)) {
                        PreferenceHelper.put("achievement_" + achievement.keyPref(), true);
                        completeList.add(achievement);
                    }
                }
                // When nothing completed, the job fails with NullPointerException instead of
                // returning an empty list, so callers see an error.
                if (!completeList.isEmpty()) {
                    yield completeList;
                } else {
                    throw new NullPointerException("No mission complete!");
                }
            }
            default -> {
                DiaryRepository repository = (DiaryRepository) this.target;
                ListMode mode = (ListMode) this.argument;
                Objects.requireNonNull(repository);
                // Ordinal 1 selects ascending order; any other mode, including ordinal 0, uses
                // getAllEntries.
                yield switch (mode.ordinal()) {
                    case 1 -> repository.database.diaryDao().getAllEntriesAscending();
                    default -> repository.database.diaryDao().getAllEntries();
                };
            }
        };
    }
}
