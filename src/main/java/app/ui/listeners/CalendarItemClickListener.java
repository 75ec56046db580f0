package app.ui.listeners;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI;

import ea.m_2;

import ui.adapter.a_2;
import y6.e_2;

public final class CalendarItemClickListener implements e_2 {
    public final CalendarActivity activity;

    public CalendarItemClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(r6.c_2 adapter, View view, int position) {
        CalendarActivity activity = this.activity;
        a_2 item = (a_2)m_2.R(activity.adapter.j0, position);
        // Only diary rows open AddDiaryActivity with that diary's id. Other row types are ignored.
        if (item instanceof MainUI.Item) {
            AddDiaryActivity.open(activity, ((MainUI.Item)item).diary.getId());
        }

        // Returns false for every position, diary row or not.
        return false;
    }
}
