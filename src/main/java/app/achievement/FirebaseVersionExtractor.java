/*
 * Shared callback object serving two interfaces: as an AchievementType.CompletionChecker it
 * returns AchievementType.reachedTen for the tracker, and as a Firebase version extractor it casts
 * its argument to Context and returns FirebaseCommonRegistrar.b of it. The constructor id is not
 * stored.
 */
package app.achievement;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import achievement.AchievementTracker;

public final class FirebaseVersionExtractor implements AchievementType.CompletionChecker, LibraryVersionComponent.VersionExtractor {
    public static final FirebaseVersionExtractor VARIANT_0 = new FirebaseVersionExtractor(0);
    public static final FirebaseVersionExtractor VARIANT_1 = new FirebaseVersionExtractor(1);

    public FirebaseVersionExtractor(int id) {
    }

    @Override
    public boolean check(AchievementTracker achievementTracker) {
        return AchievementType.reachedTen(achievementTracker);
    }

    @Override
    public String extract(Object object) {
        return FirebaseCommonRegistrar.b((Context)object);
    }
}
