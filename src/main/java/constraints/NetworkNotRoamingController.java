/*
 * Works like the metered controller, but selects specs requiring a not-roaming network and treats
 * roaming as blocking them once the platform can report it.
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


public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    /**
     * Each controller builds its own Trackers from the context and executor and listens to its
     * network-state tracker.
     */
    public NetworkNotRoamingController(Context context, TaskExecutor taskRunner) {
        super(new Trackers(context, taskRunner).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Below API 24 roaming is not checked, so a connected roaming network returns false here,
        // while on API 24 and later it returns true.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, "
                    + "only checking for connected state.");
            return !value.isConnected();
        } else {
            return !value.isConnected() || !value.isNotRoaming();
        }
    }
}
