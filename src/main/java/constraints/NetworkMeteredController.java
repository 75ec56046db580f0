/*
 * Tells the base controller which work specs require a metered network and whether a network state
 * blocks them; a false isConstrained result sends those specs on to the full constraint check.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;


public class NetworkMeteredController extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskRunner) {
        super(new Trackers(context, taskRunner).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Example: on API 28 a connected but unmetered network returns true (constrained), while
        // before API 26 the same state returns false, since only connectivity is checked.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, "
                    + "only checking for connected state.");
            return !value.isConnected();
        } else {
            return !value.isConnected() || !value.isMetered();
        }
    }
}
