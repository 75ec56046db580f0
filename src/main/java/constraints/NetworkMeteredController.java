package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import constraintstate.NetworkSnapshot;

import logging.WorkLogger;

import taskexec.TaskRunner;

import trackers.TrackerHub;

import workmodel.WorkEntry;

public class NetworkMeteredController extends ConstraintController<NetworkSnapshot> {

    public static final String TAG = WorkLogger.makeTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskRunner taskRunner) {
        super(TrackerHub.getInstance(context, taskRunner).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkEntry workSpec) {
        return workSpec.constraints.networkType == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkSnapshot value) {
        // Below API 26 meteredness is not checked, so there any connected network satisfies the
        // constraint.
        if (Build.VERSION.SDK_INT < 26) {
            WorkLogger.get().debug(TAG, "Metered network constraint is not supported before API 26, "
                    + "only checking for connected state.");
            return !value.connected;
        } else {
            // Met only when connected and metered; an unmetered connection counts as constrained.
            return !value.connected || !value.metered;
        }
    }
}
