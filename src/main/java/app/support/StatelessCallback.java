/*
 * Supplies three stateless callbacks: an RxJava function that returns whether a database is
 * read-only, a predicate that forwards an InstallationIdResult to InAppMessageStreamManager.d, and
 * an action that calls DisplayCallbacksImpl.g. The mode argument is discarded, so the three
 * constants are interchangeable.
 */
package app.support;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;

/**
 * Stateless callback shared through constant instances.
 */
public final class StatelessCallback implements io.reactivex.functions.Function, io.reactivex.functions.Action, io.reactivex.functions.Predicate {

    public static final StatelessCallback modeZero = new StatelessCallback(0);
    public static final StatelessCallback modeOne = new StatelessCallback(1);
    public static final StatelessCallback modeTwo = new StatelessCallback(2);

    public StatelessCallback(int mode) {}

    @Override
    public Object apply(Object f) {
        // The flag comes back boxed as a Boolean.
        return ((androidx.sqlite.db.SupportSQLiteDatabase) f).isReadOnly();
    }

    @Override
    public boolean test(Object source) {
        return InAppMessageStreamManager.d((InstallationIdResult) source);
    }

    @Override
    public void run() {
        DisplayCallbacksImpl.g();
    }
}
