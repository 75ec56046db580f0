/*
 * Answers a broadcast by opening the mission-completion screen with the AchievementData parcel
 * from the "data" extra. A broadcast without that extra is ignored.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.complete_mission.CompleteMissionActivity;

import missions.AchievementData;

/** Opens the completion screen for the achievements in the "data" extra. */
public class CompleteMissionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AchievementData data = intent.getParcelableExtra("data");
        if (data != null) {
            CompleteMissionActivity.start(context, data);
        }
    }
}
