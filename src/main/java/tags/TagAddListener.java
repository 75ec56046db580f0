package tags;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.tags.AddTagActivity;

import app.tags.ItemListParcelable;
import popup.MoodPicker;

/**
 * The add button of the editor's tag popup: opens the tag screen with the entry's tags; the picked
 * tags come back to the editor (request 1003).
 */
public class TagAddListener implements View.OnClickListener {
    public final MoodPicker pick;

    public TagAddListener(MoodPicker pick) {
        this.pick = pick;
    }

    @Override
    public void onClick(View view) {
        pick.dismiss();
        Activity activity = (Activity) pick.anchor.getContext();
        Intent intent = new Intent(activity, AddTagActivity.class);
        intent.putExtra("data", new ItemListParcelable(pick.tags));
        activity.startActivityForResult(intent, 1003);
    }
}
