package popup;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import adddiary.TagChangeListener;
import app.diary.model.DiaryTag;
import tooltip.overlay.Tooltip;
import model.Mood;

/**
 * A popup of the diary editor: the anchor it opens at and the popup once shown. The mood popup
 * hands the chosen mood to its callback; the tag popup holds the entry's tags and tells its
 * listener when they change.
 */
public class MoodPicker {
    public final View anchor;
    public final Callback callback;
    public final List<DiaryTag> tags;
    public final TagChangeListener listener;
    public Tooltip popup;

    public MoodPicker(View anchor, Callback callback) {
        this.anchor = anchor;
        this.callback = callback;
        this.tags = new ArrayList<>();
        this.listener = null;
    }

    public MoodPicker(View anchor, List<DiaryTag> tags, TagChangeListener listener) {
        this.anchor = anchor;
        this.callback = null;
        this.tags = tags != null ? new ArrayList<>(tags) : new ArrayList<>();
        this.listener = listener;
    }

    /** Closes the popup if it is shown. */
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public abstract static class Callback {
        public void onMoodSelected(Mood mood) {
        }
    }
}
