/*
 * Delivers posted objects to observers registered by event class and LifecycleOwner, running
 * registration and delivery on the main thread. post offers the event to a snapshot of all
 * subscriptions. A subscription whose owner is at least STARTED calls its observer at once;
 * otherwise it keeps only the latest matching event and hands it over on the next ON_START. Each
 * subscription also observes its owner's lifecycle and removes itself on ON_DESTROY.
 */
package bus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide event bus. Observers are tied to a lifecycle: an event reaches an observer while its
 * owner is started, or (the latest one) when it starts again; observers go away when their owner
 * is destroyed. Events are delivered on the main thread.
 */
public final class EventBus {
    private static final List<Subscription<?>> subscriptions = new ArrayList<>();
    /**
     * Bound to the main looper; work from other threads is queued here.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static <T> void observe(Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        runOnMain(() -> {
            // A destroyed owner would never send ON_DESTROY again, so a subscription added now
            // would never be removed. It is skipped instead.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            Subscription<T> subscription = new Subscription<>(type, owner, observer);
            subscriptions.add(subscription);
            owner.getLifecycle().addObserver(subscription);
        });
    }

    public static <T> void subscribe(Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        observe(type, owner, observer);
    }

    public static void post(Object event) {
        runOnMain(() -> {
            // Iterating over a copy lets an observer subscribe or be destroyed during delivery
            // without changing the list being walked.
            for (Subscription<?> subscription : new ArrayList<>(subscriptions)) {
                subscription.offer(event);
            }
        });
    }

    private static void runOnMain(Runnable action) {
        // On the main thread the action runs at once, so a post from there reaches started
        // observers before post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    private static final class Subscription<T> implements LifecycleEventObserver {
        final Class<T> type;
        final LifecycleOwner owner;
        final Observer<T> observer;
        T pending;

        Subscription(Class<T> type, LifecycleOwner owner, Observer<T> observer) {
            this.type = type;
            this.owner = owner;
            this.observer = observer;
        }

        void offer(Object event) {
            // isInstance also matches subclasses, so an observer of a supertype receives its
            // subtypes.
            if (!type.isInstance(event)) {
                return;
            }
            T value = type.cast(event);
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                observer.onChanged(value);
            } else {
                // An earlier pending value is overwritten, so a stopped owner receives only the
                // newest event when it starts again.
                pending = value;
            }
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START && pending != null) {
                T value = pending;
                pending = null;
                observer.onChanged(value);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Dropping the subscription from both the list and the lifecycle lets the owner
                // and its observer be released.
                subscriptions.remove(this);
                source.getLifecycle().removeObserver(this);
            }
        }
    }
}
