/*
 * Keeps back work that requires storage not to be low, following the Boolean from the
 * storage-not-low tracker.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // The tracked value is true while storage is not low, so the work is constrained exactly
        // when it is false.
        return !value;
    }
}
