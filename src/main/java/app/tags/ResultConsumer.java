/*
 * Serves as the Rx callback for five objects, chosen by the kind set in each constructor. In the
 * tag view model it handles a failed load by clearing the rows and emitting an empty list. In the
 * report view model it stores a summary's week bounds, sets the diary filter to LAST_7 and emits
 * the summary. In the hashtag view model it posts TRUE to flagState when a subscription starts.
 * For the in-app messaging objects it hands the value to their own methods.
 */
package app.tags;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;

import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import filter.DiaryFilter;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import tags.ui.HashTagsViewModel;

import java.util.ArrayList;

public final class ResultConsumer implements Consumer {
    /**
     * The kind numbers do not follow constructor order. Each constructor's value has to match its
     * case below.
     */
    public final int kind;
    public final Object INSTANCE;

    public ResultConsumer(ReportViewModel reportViewModel) {
        this.kind = 1;
        this.INSTANCE = reportViewModel;
    }

    public ResultConsumer(AnalyticsEventsManager analyticsEventsManager) {
        this.kind = 4;
        this.INSTANCE = analyticsEventsManager;
    }

    public ResultConsumer(ImpressionStorageClient impressionStorageClient) {
        this.kind = 3;
        this.INSTANCE = impressionStorageClient;
    }

    public ResultConsumer(HashTagsViewModel hashTagsViewModel) {
        this.kind = 2;
        this.INSTANCE = hashTagsViewModel;
    }

    public ResultConsumer(TagViewModel tagViewModel) {
        this.kind = 0;
        this.INSTANCE = tagViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TagViewModel tagViewModel = (TagViewModel) this.INSTANCE;
                // The error itself is not used. After a failed save or reload in
                // TagViewModel.tagsToDb, observers receive an empty list instead of the old rows.
                Throwable error = (Throwable) obj;
                tagViewModel.selectedTags.clear();
                tagViewModel.tagsSubject.emit(new ArrayList<>());
                return;
            case 1:
                ReportViewModel reportViewModel = (ReportViewModel) this.INSTANCE;
                ReportViewModel.ReportSummary reportSummary = (ReportViewModel.ReportSummary) obj;
                // Both bounds and the filter are updated before summarySubject emits.
                reportViewModel.previousWeekTime.update(reportSummary.startTime);
                reportViewModel.nextWeekTime.update(reportSummary.endTime);
                reportViewModel.diarySubject.update(DiaryFilter.LAST_7);
                reportViewModel.summarySubject.emit(reportSummary);
                return;
            case 2:
                HashTagsViewModel hashTagsViewModel = (HashTagsViewModel) this.INSTANCE;
                // The value is the subscription handle. Only flagState changes here.
                Disposable handle = (Disposable) obj;
                hashTagsViewModel.flagState.post(Boolean.TRUE);
                return;
            case 3:
                ImpressionStorageClient.c((ImpressionStorageClient) this.INSTANCE, (CampaignImpressionList) obj);
                return;
            // kind 4, set only by the AnalyticsEventsManager constructor, lands here.
            default:
                ((AnalyticsEventsManager) this.INSTANCE).updateContextualTriggers((FetchEligibleCampaignsResponse) obj);
                return;
        }
    }
}
