/*
 * Applies one LiveData value to one of six activities. Each constructor stores a fixed type code
 * from 0 to 5 together with the activity it was given. onChanged then switches on that code to
 * cast both the activity and the emitted value. The expected value class depends on the code: a
 * Uri for an export from the add-entry screen, a collection of date entries for the calendar, a
 * Calendar for the export end date, a Boolean loading flag for quotes and for search, and a page
 * result for the starred list. A value of another class for that code fails with
 * ClassCastException.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.quote.QuoteListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;
import com.marcohc.robotocalendar.RobotoCalendarView;

import app.ui.item.ProgressItemDelegate;
import prefs.PreferenceHelper;
import helper.DrawHelper;
import util.DateFormatter;
import util.ImageLoader;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

public final class ActivityEventObserver implements Observer {
    /**
     * Picks the onChanged branch. It is set once by whichever constructor ran, so an instance only
     * ever handles the one screen it was built for.
     */
    public final int type;
    /**
     * Holds the constructor's activity as Object; onChanged casts it back to the class that
     * matches type.
     */
    public final Object target;

    public ActivityEventObserver(AddDiaryActivity addDiaryActivity) {
        this.type = 0;
        this.target = addDiaryActivity;
    }

    public ActivityEventObserver(CalendarActivity calendarActivity) {
        this.type = 1;
        this.target = calendarActivity;
    }

    public ActivityEventObserver(ExportActivity exportActivity) {
        this.type = 2;
        this.target = exportActivity;
    }

    public ActivityEventObserver(QuoteListActivity quoteListActivity) {
        this.type = 3;
        this.target = quoteListActivity;
    }

    public ActivityEventObserver(SearchActivity searchActivity) {
        this.type = 4;
        this.target = searchActivity;
    }

    public ActivityEventObserver(StarredActivity starredActivity) {
        this.type = 5;
        this.target = starredActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        // Only the search branch uses this, as the visibility for the progress bar; it stays 0
        // (VISIBLE) unless the flag is false.
        int i2 = 0;
        switch (i) {
            case 0:
                AddDiaryActivity addDiaryActivity = (AddDiaryActivity) this.target;
                Uri uri = (Uri) obj;
                // The confirm button opens the exported Uri through OpenUriAction, and the dialog
                // goes through the activity's support fragment manager.
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(addDiaryActivity);
                builder.title = addDiaryActivity.getString(R.string.export);
                builder.message = addDiaryActivity.getString(R.string.export_success);
                builder.confirmText = addDiaryActivity.getString(R.string.open_file);
                builder.callback = new OpenUriAction(addDiaryActivity, uri);
                builder.build().showIfAbsent(addDiaryActivity.getSupportFragmentManager());
                return;
            case 1:
                CalendarActivity calendarActivity = (CalendarActivity) this.target;
                Collection<CalendarViewModel.DateEntry> collection = (Collection) obj;
                // Marks each date that has an entry: the day's circle image is made visible and
                // loaded with the mood icon. An empty collection changes nothing on the calendar.
                for (CalendarViewModel.DateEntry dateEntry : collection) {
                    RobotoCalendarView robotoCalendarView = calendarActivity.calendarView;
                    Date date = dateEntry.date;
                    // Throws NullPointerException here if the calendar view is not bound yet,
                    // before any date is looked up.
                    Objects.requireNonNull(robotoCalendarView);
                    // The entry's Date is wrapped in a Calendar because the calendar view's lookup
                    // takes a Calendar.
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    ImageView imageView = (ImageView) robotoCalendarView.a("dayOfTheMonthCircleImage1", instance);
                    imageView.setVisibility(0);
                    ImageLoader.load(imageView, "file:///android_asset/mood/" + PreferenceHelper.get("prefMoodId", "emoji", String.class) + "/" + dateEntry.entry.name().toLowerCase() + ".png", 0, 0);
                }
                return;
            case 2:
                ExportActivity exportActivity = (ExportActivity) this.target;
                // The pattern gives a two-digit day, a short month name and a four-digit year,
                // joined by slashes.
                exportActivity.tvEndDate.setText(DateFormatter.format((Calendar) obj, "dd/MMM/yyyy"));
                return;
            case 3:
                QuoteListActivity quoteListActivity = (QuoteListActivity) this.target;
                Boolean bool = (Boolean) obj;
                // Any dialog left from an earlier emission is hidden first, so a repeated true
                // replaces the dialog instead of stacking a second one.
                DrawHelper drawHelper = quoteListActivity.loadingDialog;
                if (drawHelper != null) {
                    drawHelper.hide();
                }
                // Only true creates and shows a fresh dialog; false just leaves the previous one
                // hidden.
                if (bool.booleanValue()) {
                    DrawHelper drawHelper2 = new DrawHelper();
                    quoteListActivity.loadingDialog = drawHelper2;
                    drawHelper2.show(quoteListActivity.getSupportFragmentManager());
                    return;
                }
                return;
            case 4:
                SearchActivity searchActivity = (SearchActivity) this.target;
                View progressBar = searchActivity.progress;
                // False changes the visibility to 8 (GONE), so the bar is hidden and takes no
                // layout space.
                if (!((Boolean) obj).booleanValue()) {
                    i2 = 8;
                }
                progressBar.setVisibility(i2);
                return;
            // Covers type 5, the starred screen.
            default:
                StarredActivity starredActivity = (StarredActivity) this.target;
                StarredViewModel.PageResult pageResult = (StarredViewModel.PageResult) obj;
                Objects.requireNonNull(starredActivity);
                // With hasMore set, the items go to onLoadMoreComplete with a zero delay.
                // Otherwise the endless progress item is set first and then the adapter's data set
                // is replaced with these items.
                if (pageResult.hasMore) {
                    starredActivity.adapter.onLoadMoreComplete(pageResult.items, 0L);
                    return;
                }
                starredActivity.adapter.setEndlessProgressItem(new ProgressItemDelegate());
                starredActivity.adapter.updateDataSet(pageResult.items, false);
                return;
        }
    }
}
