/*
 * Runs Runnables on the thread that owns a given Android Handler by wrapping each one in a
 * ScheduledRunnable and posting it as a delayed Message. scheduleDirect posts straight to the
 * handler. Workers from createWorker tag each message with the worker itself, so the worker's
 * dispose can drop all of its pending work in one call. ScheduledRunnable is both the posted
 * callback and the Disposable handed back, and it sends exceptions to RxJavaPlugins.onError.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/** A {@link Scheduler} directed by a particular {@link Handler} target. */
public final class HandlerScheduler extends Scheduler {

    public final Handler handler;


    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Workers are always created with async false, so their messages are never marked
        // asynchronous.
        return new HandlerWorker(handler, false);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        // toMillis truncates, so a sub-millisecond delay becomes 0 and the message runs as soon as
        // the Looper reaches it.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    public static final class ScheduledRunnable
            implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override public void dispose() {
            // Removes this runnable from the handler's queue if it is still pending; a run already
            // in progress is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Errors go to RxJavaPlugins.onError instead of escaping into the Handler's looper.
                RxJavaPlugins.onError(t);
            }
        }
    }


    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            if (disposed) {
                return io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check the disposed state after posting.
            if (disposed) {
                // A dispose that ran before the message was queued could not remove it by token,
                // so the callback is removed here to keep it from running after disposal.
                handler.removeCallbacks(scheduled);
                return io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before removal so that a concurrent schedule, seeing it after its
            // own post, removes its own message.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
