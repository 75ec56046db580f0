package app.diary.support;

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
        if (achievementDialogController.index + 1 < achievementDialogController.achievements.size() - 1) {
            achievementDialogController.index++;
            achievementDialogController.showDialog(achievementDialogController.achievements.get(achievementDialogController.index));
            return;
        }
        // When no further achievement is shown, the host activity is finished.
        achievementDialogController.host.finish();
    }
}
