/*
 * Represents WorkManager's connected-network constraint. Work whose required network type is
 * CONNECTED counts as constrained while the network state tracker reports no connection. The
 * tracker comes from a Trackers instance built for this controller.
 */
package constraints;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        // Only NetworkType.CONNECTED matches here; any other required network type gives false, so
        // this controller does not hold back that work.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        return !value.isConnected();
    }
}
