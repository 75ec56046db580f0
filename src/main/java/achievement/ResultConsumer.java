/*
 * Handles stream results for one of eight targets picked by the constructor, with kind choosing
 * the cast and the action. Kind 0 adds a batch of completed achievements to a stored total and
 * broadcasts it to CompleteMissionReceiver. Kind 1 exports the current diary once permission is
 * granted. The others move loaded data, errors or start-of-subscription signals into view-model
 * state.
 */
package achievement;

import android.content.Intent;

import app.application.App2;
import app.callbacks.DiaryViewModel;
import app.callbacks.ExportDialogListener;
import app.callbacks.UploadCallback;
import app.diary.model.Diary;
import app.diary.support.ExportHelper;
import app.tags.TagViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.receiver.CompleteMissionReceiver;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import prefs.PreferenceHelper;
import utils.ToastUtils;
import schedule.ScheduleItem;
import tags.ui.HashTagsViewModel;
import missions.AchievementData;
import missions.AchievementRegistry;
import search.ItemsLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Consumer that handles a result for one of several targets, chosen by the constructor used.
 */
public final class ResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * 0 to 7, set by the constructors; accept() sends any unmatched value to the HashTagsViewModel
     * branch.
     */
    public final int kind;
    public final Object target;

    public ResultConsumer(AchievementTracker target) {
        this.kind = 0;
        this.target = target;
    }

    public ResultConsumer(ExportDialogListener target) {
        this.kind = 1;
        this.target = target;
    }

    public ResultConsumer(DiaryViewModel target) {
        this.kind = 2;
        this.target = target;
    }

    public ResultConsumer(TagViewModel target) {
        this.kind = 3;
        this.target = target;
    }

    public ResultConsumer(CalendarViewModel target) {
        this.kind = 4;
        this.target = target;
    }

    public ResultConsumer(MainViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    public ResultConsumer(ItemsLoader target) {
        this.kind = 6;
        this.target = target;
    }

    public ResultConsumer(HashTagsViewModel target) {
        this.kind = 7;
        this.target = target;
    }

    @Override
    public final void accept(Object argument) {
        switch (this.kind) {
            case 0 -> {
                AchievementTracker tracker = (AchievementTracker) target;
                List list = (List) argument;
                Objects.requireNonNull(tracker);
                // The tracker must also be an AchievementRegistry, or this cast throws.
                AchievementRegistry registry = (AchievementRegistry) tracker;
                int numComplete = list.size();
                int numPre = PreferenceHelper.get("prefCountAchievements", 0, Integer.class).intValue();
                // Example: a stored total of 3 and a list of 2 gives 5. An empty list leaves the
                // total unchanged but still broadcasts.
                PreferenceHelper.put("prefCountAchievements", numPre + numComplete);
                // The list travels wrapped in AchievementData under the extra key data, sent
                // through the application context to CompleteMissionReceiver.
                Intent intent = new Intent(App2.appContext, CompleteMissionReceiver.class);
                AchievementData data = new AchievementData(list, true);
                intent.putExtra("data", data);
                App2.appContext.sendBroadcast(intent);
            }
            case 1 -> {
                ExportDialogListener listener = (ExportDialogListener) target;
                // Unboxed in the if below, so a null value throws NullPointerException.
                Boolean permissionGranted = (Boolean) argument;
                Objects.requireNonNull(listener);
                if (permissionGranted) {
                    DiaryViewModel viewModel = listener.activity.viewModel;
                    Diary diary = viewModel.diary.getValue();
                    // With no diary loaded, nothing happens and no message is shown.
                    if (diary != null) {
                        viewModel.loading.setValue(true);
                        String fileName = diary.getRawTitle();
                        UploadCallback uploadCallback = new UploadCallback(viewModel);
                        // The diary's raw title becomes the export file name, and the export
                        // covers only this one diary. The returned handle is added to the view
                        // model's disposables.
                        io.reactivex.disposables.Disposable disposable = ExportHelper.exportJournal(listener.activity, fileName, Arrays.asList(diary), uploadCallback);
                        viewModel.getDisposables().add(disposable);
                    }
                } else {
                    // A denied permission only shows the error_permission text.
                    ToastUtils.show(listener.activity, listener.activity.getString(R.string.error_permission));
                }
            }
            case 2 -> {
                DiaryViewModel viewModel = (DiaryViewModel) target;
                ScheduleItem watermarkData = (ScheduleItem) argument;
                // workSpec supplies the diary and constraints the tags; loading is cleared and
                // updateState runs only after both are set.
                viewModel.diary.setValue(watermarkData.workSpec);
                viewModel.tags.setValue(watermarkData.constraints);
                viewModel.loading.setValue(false);
                viewModel.updateState();
            }
            case 3 -> {
                TagViewModel viewModel = (TagViewModel) target;
                Throwable throwable = (Throwable) argument;
                Objects.requireNonNull(viewModel);
                throwable.printStackTrace();
                // On error, the selection is emptied and an empty list is posted, so observers see
                // no tags.
                viewModel.selectedTags.clear();
                viewModel.tagsSubject.postValue(new ArrayList());
            }
            case 4 -> {
                CalendarViewModel viewModel = (CalendarViewModel) target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) argument;
                // Called with the subscription handle at stream start; the handle is ignored and
                // only the progress flag is posted.
                viewModel.progressState.postValue(true);
            }
            case 5 -> {
                MainViewModel viewModel = (MainViewModel) target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) argument;
                // Same pattern as kind 4, for the main view model's loading flag.
                viewModel.isLoading.postValue(true);
            }
            case 6 -> {
                ItemsLoader loader = (ItemsLoader) target;
                Integer integer = (Integer) argument;
                // Stores the received count unchanged.
                loader.itemCount.setValue(integer);
            }
            default -> {
                HashTagsViewModel viewModel = (HashTagsViewModel) target;
                Throwable t = (Throwable) argument;
                // Posts the R.string.failed resource id into selectedPosition before printing the
                // stack trace.
                viewModel.selectedPosition.postValue(R.string.failed);
                t.printStackTrace();
            }
        }

    }
}
