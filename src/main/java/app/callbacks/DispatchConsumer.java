/*
 * RxJava Consumer that routes each emitted value to one of eight targets. Each constructor stores
 * its target and a kind code from 0 to 7, and accept casts both target and value to the types that
 * code implies. Most branches push the value into a LiveData field of a view model. Kind 5 reports
 * a failure instead, and kind 7 hands an in-app message to FirebaseInAppMessaging. The value must
 * match the stream this consumer is subscribed to, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.net.Uri;

import app.achievement.ui.AchievementViewModel;
import app.diary.model.ContentItem;
import app.handlers.ExportViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import tagdetail.TagDetailViewModel;
import tags.ui.HashTagsViewModel;

import java.util.List;

/**
 * Consumer that forwards the received value to the target chosen by {@code kind}.
 */
public final class DispatchConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(DiaryViewModel target) {
        kind = 0;
        this.target = target;
    }

    public DispatchConsumer(ExportViewModel target) {
        kind = 1;
        this.target = target;
    }

    public DispatchConsumer(ReportViewModel target) {
        kind = 2;
        this.target = target;
    }

    @Override
    public void accept(Object o) {

        switch (kind) {
            case 0:
                DiaryViewModel diaryViewModel = (DiaryViewModel) target;
                ContentItem item = (ContentItem) o;
                // LiveData.setValue must run on the main thread, unlike the postValue calls in the
                // other branches, so a kind 0 consumer has to be observed on the main thread.
                diaryViewModel.attachments.setValue(item);
                break;
            case 1:
                ExportViewModel exportViewModel = (ExportViewModel) target;
                Uri uri = (Uri) o;
                // postValue may be called from any thread, and the value reaches observers later
                // on the main thread.
                exportViewModel.openUri.postValue(uri);
                break;
            case 2:
                ReportViewModel reportViewModel = (ReportViewModel) target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
                // Kind 2 receives a Disposable and uses it only as a signal to raise the loading
                // flag.
                reportViewModel.loadingSubject.postValue(true);
                break;
            case 3:
                AchievementViewModel achievementViewModel = (AchievementViewModel) target;
                List badgeList = (List) o;
                achievementViewModel.achievements.postValue(badgeList);
                break;
            case 4:
                StarredViewModel starredViewModel = (StarredViewModel) target;
                Integer i = (Integer) o;
                starredViewModel.pageNumber.postValue(i);
                break;
            case 5:
                HashTagsViewModel hashTagsViewModel = (HashTagsViewModel) target;
                Throwable throwable = (Throwable) o;
                // The failure is reported as the R.string.failed resource id through
                // selectedPosition, and then the stack trace is printed.
                hashTagsViewModel.selectedPosition.postValue(R.string.failed);
                throwable.printStackTrace();
                break;
            case 6:
                TagDetailViewModel tagDetailViewModel = (TagDetailViewModel) target;
                List items = (List) o;
                tagDetailViewModel.diaries.postValue(items);
                break;
            case 7:
                FirebaseInAppMessaging firebaseInAppMessaging = (FirebaseInAppMessaging) target;
                TriggeredInAppMessage message = (TriggeredInAppMessage) o;
                FirebaseInAppMessaging.a(firebaseInAppMessaging, message);
                break;
        }
    }

    /**
     * Kinds 3 to 7 are declared after accept, and each code must stay in step with its case label
     * in the switch.
     */
    public DispatchConsumer(AchievementViewModel target) {
        kind = 3;
        this.target = target;
    }

    public DispatchConsumer(StarredViewModel target) {
        kind = 4;
        this.target = target;
    }

    public DispatchConsumer(HashTagsViewModel target) {
        kind = 5;
        this.target = target;
    }

    public DispatchConsumer(TagDetailViewModel target) {
        kind = 6;
        this.target = target;
    }

    public DispatchConsumer(FirebaseInAppMessaging target) {
        kind = 7;
        this.target = target;
    }
}
