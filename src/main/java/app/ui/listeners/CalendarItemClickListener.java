/*
 * Starts AddDiaryActivity with the id of the diary behind a tapped row in the calendar's list.
 */
package app.ui.listeners;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;

import util.CollectionUtils;

import items.ListItem;
import listeners.OnItemClickListener;

public final class CalendarItemClickListener implements OnItemClickListener {
    public final CalendarActivity activity;

    public CalendarItemClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemClick(adapter.ItemAdapter adapter, View view, int position) {
        CalendarActivity activity = this.activity;
        // A null result or a row that is not a MainUI$Item fails the instanceof test, so such taps
        // start nothing. The method returns false whatever row was tapped.
        ListItem item = (ListItem) CollectionUtils.getOrNull(activity.adapter.items, position);
        if (item instanceof MainUI$Item) {
            AddDiaryActivity.start(activity, ((MainUI$Item)item).diary.getId());
        }

        return false;
    }
}
