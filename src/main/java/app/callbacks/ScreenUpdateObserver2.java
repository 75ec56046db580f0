/*
 * Applies one LiveData value to one of four activities, chosen by the type code each constructor
 * sets. For the add-entry screen it appends the emitted content item to the flexible content view
 * and then posts a DelayedRunnable. For export it shows the chosen date range and shows the start
 * and end date buttons only for a custom range. For main it reloads diaries from 0, and for the
 * report it passes the emitted list to the chart.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.FlexContentView;

import activity.BaseActivity;

import app.diary.model.ContentAudioItem;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.ContentVideoItem;
import app.diary.model.TextContent;

import enums.DateRangeOption;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;

import java.util.List;
import java.util.Objects;

public final class ScreenUpdateObserver2 implements Observer {
    public final int type;
    public final Object target;

    public ScreenUpdateObserver2(AddDiaryActivity addDiaryActivity) {
        this.type = 0;
        this.target = addDiaryActivity;
    }

    public ScreenUpdateObserver2(ExportActivity exportActivity) {
        this.type = 1;
        this.target = exportActivity;
    }

    public ScreenUpdateObserver2(MainActivity mainActivity) {
        this.type = 2;
        this.target = mainActivity;
    }

    public ScreenUpdateObserver2(ReportActivity reportActivity) {
        this.type = 3;
        this.target = reportActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.type;
        // The branches are nested out of order: code 1 comes first, codes 3 and above take the
        // middle branch, 2 the inner else and 0 the outer else.
        if (i2 != 0) {
            if (i2 == 1) {
                ExportActivity exportActivity = (ExportActivity) this.target;
                DateRangeOption dateRangeOption = (DateRangeOption) obj;
                exportActivity.tvDateRange.setText(dateRangeOption.title);
                // Only CUSTOM shows both date buttons (0, VISIBLE); every other option hides them
                // with 8 (GONE).
                if (dateRangeOption == DateRangeOption.CUSTOM) {
                    exportActivity.buttonStartDate.setVisibility(0);
                    exportActivity.buttonEndDate.setVisibility(0);
                    return;
                }
                exportActivity.buttonStartDate.setVisibility(8);
                exportActivity.buttonEndDate.setVisibility(8);
                return;
            } else if (i2 != 2) {
                ReportActivity reportActivity = (ReportActivity) this.target;
                List list = (List) obj;
                reportActivity.setChartData(list);
                return;
            } else {
                BaseActivity mainActivity = (MainActivity) this.target;
                ((MainViewModel) mainActivity.viewModel).loadDiaries(0);
                return;
            }
        } else {
            AddDiaryActivity addDiaryActivity = (AddDiaryActivity) this.target;
            ContentItem contentItem = (ContentItem) obj;
            FlexContentView flexContentView = addDiaryActivity.flexContent;
            // Throws NullPointerException if the content view is not bound, before any item is
            // added.
            Objects.requireNonNull(flexContentView);
            // Text adds a view without touching attrCount, while each photo, audio or video item
            // increments attrCount before its view is added. An item of none of these classes adds
            // nothing, but the runnable below is still posted.
            if (contentItem instanceof TextContent) {
                flexContentView.addTextView((TextContent) contentItem, true);
            } else if (contentItem instanceof ContentPhotoItem) {
                flexContentView.attrCount++;
                flexContentView.addImageView((ContentPhotoItem) contentItem, true);
            } else if (contentItem instanceof ContentAudioItem) {
                flexContentView.attrCount++;
                flexContentView.addDrawView((ContentAudioItem) contentItem, true);
            } else if (contentItem instanceof ContentVideoItem) {
                flexContentView.attrCount++;
                flexContentView.addVoiceView((ContentVideoItem) contentItem, true);
            }
            // View.post puts DelayedRunnable on the main thread queue after this callback, so it
            // runs only once the item above has been added.
            addDiaryActivity.flexContent.post(new DelayedRunnable(addDiaryActivity));
            return;
        }
    }
}
