package adddiary;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;

import java.util.List;

import app.diary.model.DiaryTag;

/** Shows the tags chosen in the editor's tag popup. */
public class TagChangeListener {
    public final AddDiaryActivity activity;

    public TagChangeListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    public void onTagsChanged(List<DiaryTag> tags) {
        activity.viewModel.tags.setValue(tags);
    }
}
