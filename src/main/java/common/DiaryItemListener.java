/*
 * Handles a tap on a diary row. When the activity is a MainActivity whose selection mode exists
 * and is active, the tap only toggles that row's selection. Otherwise a MainUI$Item row opens
 * AddDiaryActivity with its diary id, and rows of any other type are ignored.
 */
package common;

import android.app.Activity;
import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;

import adapter.ItemAdapter;
import listeners.OnItemClickListener;

/**
 * Opens the tapped diary row in the editor. While rows are being selected for deletion, a tap
 * toggles the row's selection instead.
 */
public class DiaryItemListener implements OnItemClickListener {
    public final Activity activity;

    public DiaryItemListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(ItemAdapter adapter, View view, int position) {
        if (activity instanceof MainActivity) {
            MainActivity main = (MainActivity) activity;
            if (main.selectionMode != null && main.selectionMode.isActive()) {
                main.selectionMode.updateSelection(position);
                // Only this selection path returns true; opening a diary and ignoring a row both
                // return false.
                return true;
            }
        }
        Object item = adapter.getItem(position);
        if (!(item instanceof MainUI$Item)) return false;
        AddDiaryActivity.start(activity, ((MainUI$Item) item).diary.getId());
        return false;
    }
}
