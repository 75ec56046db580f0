/*
 * Adapts one stateless object to three callback interfaces: an achievement check, an RxJava
 * function over a SupportSQLiteDatabase, and a Firebase library-version extractor over an Android
 * Context. The constructor discards its mode, so the four constants behave identically.
 */
package app.support;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import achievement.AchievementTracker;
import app.achievement.AchievementType;

/**
 * Stateless callback shared through constant instances.
 */
public final class ContextVersionExtractor implements io.reactivex.functions.Function, AchievementType.CompletionChecker, LibraryVersionComponent.VersionExtractor {

    public static final ContextVersionExtractor modeZero = new ContextVersionExtractor(0);
    public static final ContextVersionExtractor modeOne = new ContextVersionExtractor(1);
    public static final ContextVersionExtractor modeTwo = new ContextVersionExtractor(2);
    public static final ContextVersionExtractor modeThree = new ContextVersionExtractor(3);

    /**
     * The mode argument is not stored, and no method here varies by it.
     */
    public ContextVersionExtractor(int mode) {}

    @Override
    public boolean check(AchievementTracker achievementTracker) {
        return AchievementType.reachedOneHundred(achievementTracker);
    }

    @Override
    public Object apply(Object f) {
        // Returns the database's write-ahead-logging flag boxed as a Boolean. Any input that is
        // not a database fails the cast.
        return ((androidx.sqlite.db.SupportSQLiteDatabase) f).isWriteAheadLoggingEnabled();
    }

    @Override
    public String extract(Object context) {
        return FirebaseCommonRegistrar.d((Context) context);
    }
}
