/*
 * RxJava Consumer that routes each emitted value to one of seven targets, chosen by the kind code
 * from 0 to 6 that its constructor records. Kind 0 sets an export URI on the diary view model,
 * kind 1 replaces the selected tags, and kind 2 turns an export error into a message id. Kinds 3
 * to 5 post a loading flag, a tag list and a page number, and kind 6 hands a campaigns response to
 * InAppMessageStreamManager. The emitted value must have the type its kind expects, or the cast
 * throws ClassCastException.
 */
package app.callbacks;

import android.net.Uri;

import app.handlers.ExportViewModel;
import app.tags.TagViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import tagdetail.TagDetailViewModel;
import tags.ui.HashTagsViewModel;

import java.util.List;

/**
 * Consumer that forwards the received value to the target chosen by {@code kind}.
 */
public final class StreamConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;


    public StreamConsumer(DiaryViewModel target) {
        this.kind = 0;
        this.target = target;
    }

    public StreamConsumer(TagViewModel target) {
        kind = 1;
        this.target = target;
    }

    public StreamConsumer(ExportViewModel target) {
        kind = 2;
        this.target = target;
    }

    public StreamConsumer(StarredViewModel target) {
        kind = 3;
        this.target = target;
    }

    public StreamConsumer(HashTagsViewModel target) {
        kind = 4;
        this.target = target;
    }

    public StreamConsumer(TagDetailViewModel target) {
        kind = 5;
        this.target = target;
    }

    public StreamConsumer(InAppMessageStreamManager target) {
        kind = 6;
        this.target = target;
    }

    @Override
    public void accept(Object o) {

        switch (kind) {
            case 0:
                DiaryViewModel diaryViewModel = (DiaryViewModel) target;
                Uri uri = (Uri) o;
                // This setValue call requires the main thread, unlike the postValue calls in the
                // other branches.
                diaryViewModel.exportUri.setValue(uri);
                break;
            case 1:
                TagViewModel tagViewModel = (TagViewModel) target;
                List tags = (List) o;
                // Clearing first leaves selectedTags equal to the emitted list, with nothing left
                // over from an earlier emission, and the result of markSelected is what gets
                // posted.
                tagViewModel.selectedTags.clear();
                tagViewModel.selectedTags.addAll(tags);
                tagViewModel.tagsSubject.postValue(tagViewModel.markSelected(tags));
                break;
            case 2:
                ExportViewModel exportViewModel = (ExportViewModel) target;
                Throwable throwable = (Throwable) o;
                throwable.printStackTrace();
                // Only EmptyListException maps to R.string.empty_diary, and any other error, such
                // as an IOException, posts R.string.error.
                boolean empty = throwable instanceof ExportViewModel.EmptyListException;
                exportViewModel.errorMessage.postValue(empty ? R.string.empty_diary : R.string.error);
                break;
            case 3:
                StarredViewModel starredViewModel = (StarredViewModel) target;
                // The emitted value is not read, so any emission sets loading to true.
                starredViewModel.loading.postValue(true);
                break;
            case 4:
                HashTagsViewModel hashTagsViewModel = (HashTagsViewModel) target;
                List list = (List) o;
                hashTagsViewModel.tags.postValue(list);
                break;
            case 5:
                TagDetailViewModel tagDetailViewModel = (TagDetailViewModel) target;
                Integer time = (Integer) o;
                tagDetailViewModel.pageNumber.postValue(time);
                break;
            case 6:
                InAppMessageStreamManager.f((InAppMessageStreamManager) target, (FetchEligibleCampaignsResponse) o);
                break;
        }
    }
}
