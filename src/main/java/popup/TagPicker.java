package popup;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import adddiary.TagChangeListener;
import app.diary.model.DiaryTag;

/**
 * The tag popup of the diary editor: the entry's tags, listed at the anchor, with the button that
 * adds more.
 */
public class TagPicker extends MoodPicker {
    public final List<DiaryTag> tags;
    public final TagChangeListener listener;

    public TagPicker(View anchor, List<DiaryTag> tags, TagChangeListener listener) {
        super(anchor, null);
        this.tags = tags != null ? new ArrayList<>(tags) : new ArrayList<>();
        this.listener = listener;
    }
}
