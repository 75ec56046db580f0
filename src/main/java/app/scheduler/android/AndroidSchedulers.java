/*
 * Exposes one process-wide Scheduler that posts work to the Android main thread's Looper. The
 * static initialiser reads the holder's HandlerScheduler and rejects null. It rethrows any failure
 * through ExceptionHelper.wrapOrThrow, so a setup error surfaces when this class is first loaded.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {

    /** A {@link Scheduler} based on {@link Looper#getMainLooper()}. */
    public static Scheduler getMainScheduler() {
        final Scheduler scheduler = mainScheduler;
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }

    public static final Scheduler mainScheduler;

    static {
        try {
            final Scheduler scheduler = MainSchedulerHolder.scheduler;
            Objects.requireNonNull(scheduler, "Scheduler Callable returned null");

            mainScheduler = scheduler;
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /** {@link Looper#getMainLooper()} holder. */
    public static final class MainSchedulerHolder {
        public static final Scheduler scheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
