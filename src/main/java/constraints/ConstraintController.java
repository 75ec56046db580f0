package constraints;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import work.constraints.WorkConstraintsCallback;
import work.constraints.WorkConstraintsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ids of the work specs that carry this constraint and reports them to the holder's
 * callback as met or not met whenever the tracked state changes.
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {

    public interface TrackerHolder {
    }

    public final List<String> workSpecIds = new ArrayList<>();

    public ConstraintTracker<T> tracker;
    public TrackerHolder holder;
    public T state;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Rebuilds the id list from scratch. When no spec matches, the controller stops listening to
     * its tracker.
     */
    public void replace(Iterable<WorkSpec> workSpecs) {
        workSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                workSpecIds.add(workSpec.id);
            }
        }

        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            // A listener that is already registered is not added again; the first one makes the
            // tracker read its initial state and start tracking. A new listener gets the current
            // state, which it stores before notifying the holder.
            tracker.addListener(this);
        }
        // Notify the listener when a new listener is set, in case it's already out of date.
        notifyListener(holder, state);
    }

    @Override
    public void onConstraintChanged(T t) {
        state = t;
        notifyListener(holder, state);
    }

    /**
     * @return {@code true} if the work specification has a related constraint.
     */
    public abstract boolean hasConstraint(WorkSpec workSpec);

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
                // The holder must be a WorkConstraintsTracker; any other TrackerHolder fails this
                // cast.
                WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) holder;
                synchronized (constraintsTracker.lock) {
                    ArrayList<String> metIds = new ArrayList<>();
                    for (String id : ids) {
                        // Only ids whose every constraint is met are passed on, so the list may be
                        // empty.
                        if (constraintsTracker.allConstraintsMet(id)) {
                            Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", id));
                            metIds.add(id);
                        }
                    }
                    WorkConstraintsCallback callback = constraintsTracker.callback;
                    if (callback != null) {
                        callback.onAllConstraintsMet(metIds);
                    }
                }
            } else {
                List<String> ids = workSpecIds;
                WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) holder;
                synchronized (constraintsTracker.lock) {
                    WorkConstraintsCallback callback = constraintsTracker.callback;
                    if (callback != null) {
                        callback.onAllConstraintsNotMet(ids);
                    }
                }
            }
        }
    }

}
