package popup;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MoodUI$Item;

import adapter.ItemAdapter;
import listeners.OnItemClickListener;

/** A tap on a mood of the mood popup: hands the mood to the picker's callback and closes it. */
public class MoodSelectListener implements OnItemClickListener {
    public final MoodPicker pick;

    public MoodSelectListener(MoodPicker pick) {
        this.pick = pick;
    }

    @Override
    public boolean onItemClick(ItemAdapter adapter, View view, int position) {
        MoodUI$Item item = (MoodUI$Item) adapter.getItem(position);
        if (item != null) {
            pick.callback.onMoodSelected(item.mood);
        }
        pick.dismiss();
        return false;
    }
}
