/*
 * Combines four unrelated single-method callbacks in one stateless object: an achievement check
 * for the fifty mark, a library-version extractor over a Context, a success listener that hands a
 * token string to FirebaseInAppMessaging.b, and an RxJava function over a database. The
 * constructor ignores its mode, so the four constants are interchangeable.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import achievement.AchievementTracker;
import app.achievement.AchievementType;

public final class InAppMessagingStarter implements io.reactivex.functions.Function, AchievementType.CompletionChecker, LibraryVersionComponent.VersionExtractor, OnSuccessListener {
    public static final InAppMessagingStarter modeZero = new InAppMessagingStarter(0);
    public static final InAppMessagingStarter modeOne = new InAppMessagingStarter(1);
    public static final InAppMessagingStarter modeTwo = new InAppMessagingStarter(2);
    public static final InAppMessagingStarter modeThree = new InAppMessagingStarter(3);

    public InAppMessagingStarter(int mode) {}

    @Override
    public Object apply(Object o) {
        // The cast rejects any input that is not a database with ClassCastException. For a
        // database, the result is always null.
        androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) o;
        return null;
    }

    @Override
    public boolean check(AchievementTracker achievementTracker) {
        return AchievementType.reachedFifty(achievementTracker);
    }

    @Override
    public String extract(Object context) {
        return FirebaseCommonRegistrar.c((Context) context);
    }

    @Override
    public void onSuccess(Object token) {
        FirebaseInAppMessaging.b((String) token);
    }
}
