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

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import logging.Logger;

/**
 * Checks work against seven constraint controllers. Every read or change of the controllers
 * happens while holding lock c.
 */
public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback a;
    public final ConstraintController[] b;
    public final Object c;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback workConstraintsCallback) {
        // Controllers get the application context rather than the one passed in, so they do not
        // hold on to the caller's context.
        Context appContext = context.getApplicationContext();
        this.a = workConstraintsCallback;
        this.b = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        this.c = new Object();
    }

    // Returns false as soon as one controller holds back the given work, true otherwise.
    public boolean a(String workSpecId) {
        synchronized (this.c) {
            for (ConstraintController controller : this.b) {
                Object obj = controller.b;
                // A controller whose b is null never blocks work. Otherwise work is blocked only
                // when the controller is constrained and its set a contains this id.
                boolean constrained = obj != null && controller.isConstrained(obj) && controller.a.contains(workSpecId);
                if (constrained) {
                    Logger.get().a(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    // Detaches every controller, hands it the new work specs, then attaches this tracker again.
    public void b(Iterable<WorkSpec> workSpecs) {
        // Three separate passes: every d is cleared before any replace runs, and this tracker is
        // attached again only after all replaces finish.
        synchronized (this.c) {
            for (ConstraintController controller : this.b) {
                if (controller.d != null) {
                    controller.d = null;
                    controller.updateCallback(null, controller.b);
                }
            }
            for (ConstraintController controller : this.b) {
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : this.b) {
                // Checking d first skips updateCallback for controllers that already point at this
                // tracker.
                if (controller.d != this) {
                    controller.d = this;
                    controller.updateCallback(this, controller.b);
                }
            }
        }
    }

    public void reset() {
        synchronized (this.c) {
            for (ConstraintController controller : this.b) {
                // Empty sets are skipped, so c.b is called only for controllers that actually lose
                // ids.
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    controller.c.b(controller);
                }
            }
        }
    }
}
