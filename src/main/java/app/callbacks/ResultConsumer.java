/*
 * RxJava Consumer that combines an emitted result with an extra value fixed at construction. Each
 * of the three constructors pairs a target type with an extra type and a kind code from 0 to 2.
 * Kind 0 wraps a string and a URI list in a Pair for the diary view model, kind 1 publishes a
 * filter with its mood stats for the report, and kind 2 stores a new id on a tag and reports
 * success.
 */
package app.callbacks;

import android.util.Pair;

import app.diary.model.Tag;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;
import filter.DiaryFilter;
import tags.ui.HashTagsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumer that combines the received value with an extra argument for the target chosen by {@code kind}.
 */
public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;
    public final Object extra;
    public ResultConsumer(DiaryViewModel target, String extra) {
        kind = 0;
        this.target = target;
        this.extra = extra;
    }

    public ResultConsumer(ReportViewModel target, DiaryFilter extra) {
        kind = 1;
        this.target = target;
        this.extra = extra;
    }

    public ResultConsumer(HashTagsViewModel target, Tag extra) {
        kind = 2;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object o) {

        switch (kind) {
            case 0:
                DiaryViewModel diaryViewModel = (DiaryViewModel) target;
                String base64 = (String) extra;
                ArrayList uris = (ArrayList) o;
                // Kinds 0 and 1 use setValue, so their emissions must arrive on the main thread,
                // while kind 2 uses postValue.
                diaryViewModel.uriListEvent.setValue(Pair.create(base64, uris));
                break;
            case 1:
                ReportViewModel reportViewModel = (ReportViewModel) target;
                DiaryFilter filter = (DiaryFilter) extra;
                List moodStats = (List) o;
                // The filter is published first, then the stats that were computed for it.
                reportViewModel.diarySubject.setValue(filter);
                reportViewModel.moodStatsSubject.setValue(moodStats);
                break;
            case 2:
                HashTagsViewModel hashTagsViewModel = (HashTagsViewModel) target;
                Tag tag = (Tag) extra;
                // The emitted Long becomes the tag's id, and then the success string id is posted
                // through selectedPosition. RxJava 2 forbids null emissions, so the cast always
                // receives a value.
                tag.setId((Long) o);
                hashTagsViewModel.selectedPosition.postValue(R.string.sucess);
                break;
        }
    }
}
