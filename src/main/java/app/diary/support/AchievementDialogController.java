/*
 * Keeps the achievements and completion flag unpacked from an Intent's "data" extra, and shows one
 * achievement in a completion dialog on the host activity. loadFromIntent must run before
 * showDialog so the list and isComplete hold real values. showDialog hands the dialog the
 * achievement, the flag and a dismiss listener that gets this controller, so the listener can read
 * the list and index.
 */
package app.diary.support;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.CompleteAchievementDialog;

import java.util.ArrayList;
import java.util.List;

import achievement.Achievement;
import missions.AchievementData;
import ui.dialog.BaseDialogFragment;

public class AchievementDialogController {

    public FragmentActivity host;
    public List<Achievement> achievements = new ArrayList<>();
    public int index = 0;
    public boolean isComplete;

    public AchievementDialogController(FragmentActivity host) {
        this.host = host;
    }

    /**
     * Returns false and changes nothing when the intent is null or lacks "data". Entries are
     * appended, so a second load keeps the earlier ones.
     */
    public boolean loadFromIntent(Intent intent) {
        if (intent != null && intent.hasExtra("data")) {
            AchievementData data = intent.getParcelableExtra("data");
            achievements.addAll(data.achievements);
            isComplete = data.isComplete;
            return true;
        }
        return false;
    }

    public void showDialog(Achievement achievement) {
        BaseDialogFragment dialog = new CompleteAchievementDialog();
        dialog.putArg("data", achievement);
        dialog.putArg("isComplete", isComplete);
        dialog.putArg("callback", new AchievementDismissListener(this));
        dialog.showIfAbsent(host.getSupportFragmentManager());
    }
}
