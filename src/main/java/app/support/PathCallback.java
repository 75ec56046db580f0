/*
 * Provides two stateless callbacks: an RxJava function that returns a database's file path, and a
 * predicate that passes a Boolean to InAppMessageStreamManager.D. The mode argument is ignored.
 */
package app.support;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

/**
 * Stateless callback that reads a database path or checks a boolean value.
 */
public final class PathCallback implements io.reactivex.functions.Function, io.reactivex.functions.Predicate {

    public static final PathCallback modeZero = new PathCallback(0);
    public static final PathCallback modeOne = new PathCallback(1);

    public PathCallback(int mode) {}

    @Override
    public Object apply(Object t) {
        return ((androidx.sqlite.db.SupportSQLiteDatabase) t).getPath();
    }

    @Override
    public boolean test(Object r) {
        // Any input that is not a Boolean fails the cast before the call.
        return InAppMessageStreamManager.D((Boolean) r);
    }
}
