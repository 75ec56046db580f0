package work.constraints;

import android.content.Context;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.NetworkConnectedController;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.NetworkUnmeteredController;
import constraints.StorageNotLowController;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Checks work against seven constraint controllers. Every read or change of the controllers
 * happens while holding lock.
 */
public class WorkConstraintsTracker implements ConstraintController.TrackerHolder {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback callback;
    public final ConstraintController[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback workConstraintsCallback) {
        // Controllers get the application context rather than the one passed in, so they do not
        // hold on to the caller's context.
        Context appContext = context.getApplicationContext();
        this.callback = workConstraintsCallback;
        this.controllers = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        this.lock = new Object();
    }

    // Returns false as soon as one controller holds back the given work, true otherwise.
    public boolean allConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                Object obj = controller.state;
                // A controller with no state yet never blocks work. Otherwise work is blocked only
                // when the controller is constrained and its ids contain this one.
                boolean constrained = obj != null && controller.isConstrained(obj) && controller.workSpecIds.contains(workSpecId);
                if (constrained) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    // Detaches every controller, hands it the new work specs, then attaches this tracker again.
    public void replace(Iterable<WorkSpec> workSpecs) {
        // Three separate passes: every holder is cleared before any replace runs, and this tracker is
        // attached again only after all replaces finish.
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                if (controller.holder != null) {
                    controller.holder = null;
                    controller.notifyListener(null, controller.state);
                }
            }
            for (ConstraintController controller : this.controllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : this.controllers) {
                // Checking the holder first skips notifyListener for controllers that already point at this
                // tracker.
                if (controller.holder != this) {
                    controller.holder = this;
                    controller.notifyListener(this, controller.state);
                }
            }
        }
    }

    public void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                // Empty sets are skipped, so removeListener is called only for controllers that actually lose
                // ids.
                if (!controller.workSpecIds.isEmpty()) {
                    controller.workSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
