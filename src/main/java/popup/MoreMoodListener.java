package popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.change_mood.ChangeMoodStyleActivity;

/**
 * The "more" button of the mood popup: opens the mood style screen; the editor redraws the mood
 * when it returns (request 1012).
 */
public class MoreMoodListener implements View.OnClickListener {
    public final MoodPicker pick;

    public MoreMoodListener(MoodPicker pick) {
        this.pick = pick;
    }

    @Override
    public void onClick(View view) {
        pick.dismiss();
        Activity activity = (Activity) pick.anchor.getContext();
        activity.startActivityForResult(new Intent(activity, ChangeMoodStyleActivity.class), 1012);
    }
}
