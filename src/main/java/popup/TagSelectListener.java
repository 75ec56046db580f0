package popup;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$TagDialog;

import adapter.ItemAdapter;
import listeners.OnItemClickListener;

/** A tap on a tag of the tag popup: takes the tag off the entry and closes the popup. */
public class TagSelectListener implements OnItemClickListener {
    public final MoodPicker pick;

    public TagSelectListener(MoodPicker pick) {
        this.pick = pick;
    }

    @Override
    public boolean onItemClick(ItemAdapter adapter, View view, int position) {
        TagUI$TagDialog item = (TagUI$TagDialog) adapter.getItem(position);
        if (item != null) {
            pick.tags.remove(item.diaryTag);
            pick.listener.onTagsChanged(pick.tags);
        }
        pick.dismiss();
        return false;
    }
}
