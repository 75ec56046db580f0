/*
 * Routes one RxJava callback value to the object it was built for. Each constructor takes a
 * different target type and fixes a numeric type code, and accept switches on that code to cast
 * the target back and apply the value. Codes 0 to 9 each have their own case. Code 10, set only by
 * the CampaignCacheClient constructor, lands in the default branch. Most cases set or post a value
 * on the target's state holders. The AudioRecorder case counts timer ticks and formats the elapsed
 * time, and the export and achievement cases show a permission toast.
 */
package app.diary.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import activity.BaseActivity;
import app.callbacks.DiaryViewModel;
import app.callbacks.ExportDialogListener;
import app.listeners.RecorderListenerAdapter;
import recording.RecordingViewModel;
import changemood.ReviewViewModel;
import quote.StatsViewModel;
import app.tags.TagViewModel;
import utils.ToastUtils;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording.RecordingActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.CompleteAchievementDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import java.util.Collection;
import java.util.List;

public final class ActionConsumer implements io.reactivex.functions.Consumer {

    /**
     * Set by the constructor and never changed, so one instance always takes the same branch of
     * accept.
     */
    public final int type;
    public final Object target;

    public ActionConsumer(ReviewViewModel target) {
        type = 8;
        this.target = target;
    }

    public ActionConsumer(CalendarViewModel target) {
        type = 4;
        this.target = target;
    }

    public ActionConsumer(CompleteAchievementDialog target) {
        type = 5;
        this.target = target;
    }

    public ActionConsumer(MainViewModel target) {
        type = 6;
        this.target = target;
    }

    public ActionConsumer(StarredViewModel target) {
        type = 9;
        this.target = target;
    }

    public ActionConsumer(CampaignCacheClient target) {
        type = 10;
        this.target = target;
    }

    public ActionConsumer(AudioRecorder target) {
        this.type = 0;
        this.target = target;
    }

    public ActionConsumer(ExportDialogListener target) {
        type = 1;
        this.target = target;
    }

    public ActionConsumer(DiaryViewModel target) {
        type = 2;
        this.target = target;
    }

    public ActionConsumer(TagViewModel target) {
        type = 3;
        this.target = target;
    }

    public ActionConsumer(StatsViewModel target) {
        type = 7;
        this.target = target;
    }

    /**
     * The argument's real type depends on the branch: a Throwable for code 1, a List for 3, a
     * Collection for 4, an Integer for 6 and a campaign response for 10; the other codes ignore
     * it. A value of the wrong type fails with ClassCastException.
     */
    @Override
    public final void accept(Object p0) {
        switch (type) {
            case 0 : {
                // one timer tick: count the second and show the elapsed time
                AudioRecorder recorder = (AudioRecorder) target;
                // The tick value itself is ignored and the count lives on the recorder, so it
                // keeps growing from one tick to the next.
                long elapsed = recorder.elapsedSeconds + 1L;
                recorder.elapsedSeconds = elapsed;
                AudioRecorder.RecorderListener listener = recorder.listener;
                if (listener != null) {
                    BaseActivity activity = (RecordingActivity) ((RecorderListenerAdapter) listener).activity;
                    // Example: 125 seconds gives 2 and 5, shown as "02:05". Minutes are not
                    // wrapped at an hour, so 3600 seconds shows "60:00".
                    long minutes = elapsed / 60L;
                    long seconds = elapsed % 60L;
                    ((RecordingViewModel) activity.viewModel).elapsedTime.setValue(String.format("%02d:%02d", minutes, seconds));
                }
            }
            break;
            case 1: {
                // Here the value is the error. Its trace is printed before the same permission
                // toast that code 5 shows.
                ExportDialogListener listener = (ExportDialogListener) target;
                ((Throwable) p0).printStackTrace();
                Activity activity = listener.activity;
                ToastUtils.show(activity, activity.getString(R.string.error_permission));
            }
            break;
            // Codes 2, 7 and 8 ignore the value and only set loading to TRUE.
            case 2: ((DiaryViewModel) target).loading.setValue(Boolean.TRUE);
            break;
            // selectedTags is cleared before refilling, so it mirrors only the newest list, and
            // tagsSubject gets the same list
            case 3: {
                TagViewModel viewModel = (TagViewModel) target;
                List list = (List) p0;
                viewModel.selectedTags.clear();
                viewModel.selectedTags.addAll(list);
                viewModel.tagsSubject.postValue(viewModel.markSelected(list));
            }
            break;
            case 4: ((CalendarViewModel) target).dateEntries.setValue((Collection) p0);
            break;
            case 5: {
                Fragment dialog = (CompleteAchievementDialog) target;
                ToastUtils.show(dialog.requireContext(), dialog.getString(R.string.error_permission));
            }
            break;
            case 6: ((MainViewModel) target).diaryCount.postValue((Integer) p0);
            break;
            case 7: ((StatsViewModel) target).loading.setValue(Boolean.TRUE);
            break;
            case 8: ((ReviewViewModel) target).loading.setValue(Boolean.TRUE);
            break;
            // Code 9 clears loading instead of setting it.
            case 9: ((StarredViewModel) target).loading.postValue(Boolean.FALSE);
            break;
            default:
            // Only code 10 reaches this branch, since no constructor produces any other unmatched
            // value.
            CampaignCacheClient.b((CampaignCacheClient) target, (FetchEligibleCampaignsResponse) p0);
        }
    }
}
