/*
 * Shows an achievement dialog for the mission data passed in the Intent extra "data". start builds
 * that Intent with launch flags and opens the screen, applying a fade only when the caller is an
 * Activity. initData creates an AchievementDialogController, lets it read the Intent, and either
 * closes the screen or shows the achievement at the controller's current index. onNewIntent hands
 * a later Intent to the same controller.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.complete_mission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import missions.AchievementData;

import activity.BaseActivity;
import viewmodel.BaseViewModel;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.screen.BindScreen;

import app.diary.support.AchievementDialogController;

@BindScreen
public class CompleteMissionActivity extends BaseActivity<BaseViewModel> {
    public AchievementDialogController presenter;

    public static void start(Context context, AchievementData achievementData) {
        Intent starter = new Intent(context, CompleteMissionActivity.class);
        starter.putExtra("data", achievementData);
        // FLAG_ACTIVITY_NEW_TASK lets start work from a non-Activity Context such as an
        // application context. overridePendingTransition exists only on Activity, hence the
        // instanceof check below.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        context.startActivity(starter);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new AchievementDialogController(this);
        // A false result means the Intent could not be loaded. Finishing and returning at once
        // keeps showDialog from reading achievements at index.
        if (!presenter.loadFromIntent(getIntent())) {
            finish();
            return;
        }
        presenter.showDialog(presenter.achievements.get(presenter.index));
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // presenter is created in initData, so this relies on initData having run first. It
        // reloads state from the new Intent but does not call showDialog itself.
        presenter.loadFromIntent(intent);
    }


}
