/*
 * Applies one LiveData value to one of six activities, chosen by the type code each constructor
 * sets. It fills the add-entry form from a Diary, and it clears selected rows on the main list
 * after a Boolean result. For the report it fills the counters, lists and chart from a summary. It
 * also replaces the achievement list, and it has the hashtag and tag detail view models load again
 * when an AchievementEvent arrives. Code 2 sits in the last else, after the nested checks for 3
 * and 4, and code 5 and above take the inner else.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.achievement.AchievementListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail.TagDetailActivity;

import activity.BaseActivity;

import app.diary.model.Diary;

import prefs.PreferenceHelper;

import diary.model.AchievementEvent;

import tags.ui.HashTagsViewModel;

import tagdetail.TagDetailViewModel;

import util.DateFormatter;

import java.util.List;
import java.util.Objects;

public final class ViewUpdateObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewUpdateObserver(AddDiaryActivity addDiaryActivity) {
        this.type = 0;
        this.target = addDiaryActivity;
    }

    public ViewUpdateObserver(MainActivity mainActivity) {
        this.type = 1;
        this.target = mainActivity;
    }

    public ViewUpdateObserver(ReportActivity reportActivity) {
        this.type = 2;
        this.target = reportActivity;
    }

    public ViewUpdateObserver(AchievementListActivity achievementListActivity) {
        this.type = 3;
        this.target = achievementListActivity;
    }

    public ViewUpdateObserver(HashTagsActivity hashTagsActivity) {
        this.type = 4;
        this.target = hashTagsActivity;
    }

    public ViewUpdateObserver(TagDetailActivity tagDetailActivity) {
        this.type = 5;
        this.target = tagDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            AddDiaryActivity addDiaryActivity = (AddDiaryActivity) this.target;
            Diary diary = (Diary) obj;
            // The date pattern gives a short weekday, the day, a short month name and a four-digit
            // year; the title goes both to tvDate.applyStyle and to the title editor.
            addDiaryActivity.tvDate.setText(DateFormatter.format(diary.getDate(), "EEE dd MMM, yyyy"));
            addDiaryActivity.tvDate.applyStyle(diary.getTitle());
            addDiaryActivity.editTitle.setData(diary.getTitle());
            addDiaryActivity.imageMood.setData(diary.getMood());
            addDiaryActivity.flexContent.setData(diary.getContents());
            // A new entry opens the mood selection once, unless the user chose to skip it
            if (!addDiaryActivity.moodSelectionShown && diary.getId() <= 0 && !PreferenceHelper.get("prefSkipSelectionMood", Boolean.FALSE, Boolean.class).booleanValue()) {
                addDiaryActivity.showMoodPicker();
                addDiaryActivity.moodSelectionShown = true;
            }
        } else if (i == 1) {
            MainActivity mainActivity = (MainActivity) this.target;
            Boolean bool = (Boolean) obj;
            Objects.requireNonNull(mainActivity);
            // True (the delete finished) removes the selected rows. The selection mode is refreshed either way.
            if (bool.booleanValue()) {
                mainActivity.adapter.removeAllSelectedItems(null);
            }
            mainActivity.selectionMode.refresh();
        } else if (i != 2) {
            if (i == 3) {
                AchievementListActivity achievementListActivity = (AchievementListActivity) this.target;
                // The whole emitted list is passed to the achievement adapter with false, as the
                // other list branches do.
                achievementListActivity.adapter.updateDataSet((List) obj, false);
            } else if (i == 4) {
                BaseActivity hashTagsActivity = (HashTagsActivity) this.target;
                // The event's content is never read; its arrival alone makes the view model load
                // the tags again.
                AchievementEvent achievementEvent = (AchievementEvent) obj;
                ((HashTagsViewModel) hashTagsActivity.viewModel).loadTags();
            } else {
                BaseActivity tagDetailActivity = (TagDetailActivity) this.target;
                // As in the hashtag branch, any AchievementEvent triggers a reload, here of the
                // tag detail view model.
                AchievementEvent achievementEvent2 = (AchievementEvent) obj;
                ((TagDetailViewModel) tagDetailActivity.viewModel).reload();
            }
        } else {
            ReportActivity reportActivity2 = (ReportActivity) this.target;
            ReportViewModel.ReportSummary reportSummary2 = (ReportViewModel.ReportSummary) obj;
            // setText given an int would look it up as a resource id, so String.valueOf turns each
            // count into text first, so 12 shows as 12.
            reportActivity2.tvDayWriteDiary.setText(String.valueOf(reportSummary2.writeDayCount));
            reportActivity2.tvDiaries.setText(String.valueOf(reportSummary2.diaryCount));
            reportActivity2.tvAchiement.setText(String.valueOf(reportSummary2.achievementCount));
            reportActivity2.weekAdapter.updateDataSet(reportSummary2.weekItems, false);
            reportActivity2.tvWeek.setText(reportSummary2.weekLabel);
            reportActivity2.achievementAdapter.updateDataSet(reportSummary2.achievements, false);
            // moodStats goes to the same setChartData that ScreenUpdateObserver2 calls for the
            // report's list stream, so either source redraws the chart.
            reportActivity2.setChartData(reportSummary2.moodStats);
        }
    }
}
