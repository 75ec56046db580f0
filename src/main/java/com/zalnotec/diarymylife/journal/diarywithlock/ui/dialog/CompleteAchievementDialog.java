/*
 * Shows the one achievement passed in the arguments: its icon, name and description. The
 * "isComplete" argument decides whether the icon is activated and whether the share button is
 * shown. The close button dismisses the dialog. The share button first requests storage write
 * permission and passes the result to ActionResultHandler and ActionConsumer. A listener, if set,
 * is told on every dismissal, whichever way it happens.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import achievement.Achievement;

import app.callbacks.ActionResultHandler;
import app.diary.support.ActionConsumer;
import app.screen.BindScreen;

import permission.PermissionRequester;

import prefs.PreferenceHelper;

import config.AppSettings;

import ui.dialog.CallbackDialog;

@BindScreen(layout = R.layout.dialog_complete_achievement)
public class CompleteAchievementDialog extends CallbackDialog<CompleteAchievementDialog.DismissListener> {

    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.buttonShare)
    public View buttonShare;

    public Achievement achievement;


    @Override
    public void applyStyle() {
        // The theme id is read from the "prefThemeId" preference, falling back to the current
        // AppSettings theme.
        setStyle(STYLE_NO_TITLE, PreferenceHelper.get("prefThemeId", AppSettings.current.themeId, Integer.class));
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        achievement = getArg("data");
        // Without a "data" argument the dialog closes at once and returns before touching any
        // view.
        if (achievement == null) {
            dismissAllowingStateLoss();
            return;
        }
        image.setImageResource(achievement.getIcon());
        // "isComplete" is cast to Boolean and unboxed, so it must be supplied whenever "data" is;
        // a missing value throws NullPointerException here.
        image.setActivated((Boolean) getArg("isComplete"));
        tvTitle.setText(achievement.getName());
        tvDesc.setText(achievement.getDescription());
        buttonShare.setVisibility((Boolean) getArg("isComplete") ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional here; with no callback set, the notification is skipped.
        if (getCallback() != null) {
            getCallback().onDismiss();
        }
    }

    @OnClick
    public void onViewCLicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                dismissAllowingStateLoss();
                break;
            case R.id.buttonShare:
                // Sharing waits on the WRITE_EXTERNAL_STORAGE request; the two subscribe handlers
                // receive the permission result.
                PermissionRequester.forFragment(this)
                        .request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(new ActionResultHandler(this), new ActionConsumer(this));
                break;
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
