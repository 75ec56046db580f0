package constraints;

import constraintstate.ConstraintsCallback;
import constraintstate.ConstraintsTracker;
import constraintstate.StateListener;

import logging.WorkLogger;

import trackers.StateTracker;

import workmodel.WorkEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ids of the work specs that carry this constraint and reports them to the holder's
 * callback as met or not met whenever the tracked state changes.
 */
public abstract class ConstraintController<T> implements StateListener<T> {

    public interface TrackerHolder {
    }

    public final List<String> workSpecIds = new ArrayList<>();

    public StateTracker<T> tracker;
    public TrackerHolder holder;
    public T state;

    public ConstraintController(StateTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Rebuilds the id list from scratch. When no spec matches, the controller stops listening to
     * its tracker.
     */
    public void replace(Iterable<WorkEntry> workSpecs) {
        workSpecIds.clear();
        for (WorkEntry workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                workSpecIds.add(workSpec.id);
            }
        }

        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            StateTracker<T> tracker = this.tracker;
            synchronized (tracker.lock) {
                // add returns false for a listener that is already registered, so a repeated
                // replace neither reads the state again nor pushes it again.
                if (tracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts tracking.
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.readInitialState();
                        WorkLogger.get().debug(StateTracker.TAG,
                                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(),
                                        tracker.currentState));
                        tracker.startTracking();
                    }
                    // Passes the current state to this new listener only. It stores the state and
                    // notifies the holder.
                    onStateChanged(tracker.currentState);
                }
            }
        }
        // Notify the listener when a new listener is set, in case it's already out of date.
        notifyListener(holder, state);
    }

    @Override
    public void onStateChanged(T t) {
        state = t;
        notifyListener(holder, state);
    }

    /**
     * @return {@code true} if the work specification has a related constraint.
     */
    public abstract boolean hasConstraint(WorkEntry workSpec);

    /**
     * @return {@code true} if the tracked value does not meet the constraint.
     */
    public abstract boolean isConstrained(T value);

    /**
     * Nothing is reported while there are no ids or no holder. A null state counts as not met, so
     * the ids are reported unmet until a first reading arrives.
     */
    public final void notifyListener(TrackerHolder holder, T state) {
        if (!workSpecIds.isEmpty() && holder != null) {
            if (state != null && !isConstrained(state)) {
                List<String> ids = workSpecIds;
                // The holder must be a ConstraintsTracker; any other TrackerHolder fails this
                // cast.
                ConstraintsTracker constraintsTracker = (ConstraintsTracker) holder;
                synchronized (constraintsTracker.lock) {
                    ArrayList<String> metIds = new ArrayList<>();
                    for (String id : ids) {
                        // Only ids whose every constraint is met are passed on, so the list may be
                        // empty.
                        if (constraintsTracker.allConstraintsMet(id)) {
                            WorkLogger.get().debug(ConstraintsTracker.TAG, String.format("Constraints met for %s", id));
                            metIds.add(id);
                        }
                    }
                    ConstraintsCallback callback = constraintsTracker.callback;
                    if (callback != null) {
                        callback.onAllConstraintsMet(metIds);
                    }
                }
            } else {
                List<String> ids = workSpecIds;
                ConstraintsTracker constraintsTracker = (ConstraintsTracker) holder;
                synchronized (constraintsTracker.lock) {
                    ConstraintsCallback callback = constraintsTracker.callback;
                    if (callback != null) {
                        callback.onAllConstraintsNotMet(ids);
                    }
                }
            }
        }
    }

}
