package app.diary.support;

import android.os.Handler;
import android.os.Looper;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.CompleteAchievementDialog;

/**
 * Shows queued achievements one after another. Each dismissal either advances index or ends the
 * host.
 */
public final class AchievementDismissListener implements CompleteAchievementDialog.DismissListener {
    public final AchievementDialogController controller;


    public AchievementDismissListener(AchievementDialogController achievementDialogController) {
        this.controller = achievementDialogController;
    }


    @Override
    public final void onDismiss() {
        AchievementDialogController achievementDialogController = this.controller;
        if (achievementDialogController.index + 1 < achievementDialogController.achievements.size()) {
            achievementDialogController.index++;
            // The closed dialog leaves the fragment manager only after this returns, and until then
            // showIfAbsent would find it; so the next one is shown from the queue, after that removal.
            new Handler(Looper.getMainLooper()).post(() -> {
                achievementDialogController.host.getSupportFragmentManager().executePendingTransactions();
                achievementDialogController.showDialog(achievementDialogController.achievements.get(achievementDialogController.index));
            });
            return;
        }
        // When no further achievement is shown, the host activity is finished.
        achievementDialogController.host.finish();
    }
}
