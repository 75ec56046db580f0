package common;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;

import io.reactivex.functions.Consumer;

import java.util.Collection;

/** The calendar's month load: one date entry (mood and day) per diary, handed to the screen. */
public final class MonthResultConsumer implements Consumer {
    public final CalendarViewModel viewModel;

    public MonthResultConsumer(CalendarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object entries) {
        viewModel.dateEntries.setValue((Collection<CalendarViewModel.DateEntry>) entries);
    }
}
