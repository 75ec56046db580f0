package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import constraintstate.NetworkSnapshot;

import logging.WorkLogger;

import taskexec.TaskRunner;

import trackers.TrackerHub;

import workmodel.WorkEntry;

public class NetworkNotRoamingController extends ConstraintController<NetworkSnapshot> {

    public static final String TAG = WorkLogger.makeTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskRunner taskRunner) {
        super(TrackerHub.getInstance(context, taskRunner).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkEntry workSpec) {
        return workSpec.constraints.networkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkSnapshot value) {
        // Below API 24 roaming is not checked, so there any connected network satisfies the
        // constraint.
        if (Build.VERSION.SDK_INT < 24) {
            WorkLogger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, "
                    + "only checking for connected state.");
            return !value.connected;
        } else {
            // Met only when connected and not roaming; a roaming connection counts as constrained.
            return !value.connected || !value.notRoaming;
        }
    }
}
