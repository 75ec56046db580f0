/*
 * Takes a title from the add-tag dialog, builds a new Tag from it and inserts the Tag through the
 * view model's repository. The insert runs on the IO scheduler and its result reaches the main
 * thread. The view model's handlers receive the subscribe, finally, success and error events. The
 * subscription is stored in the view model's disposables.
 */
package tags.ui;

import app.diary.model.Tag;

import app.diary.support.ActionConsumer2;

import app.data.task.DiaryRepository;
import app.data.task.EntryViewTask;
import app.data.task.ErrorConsumer;

import app.callbacks.MultiCallback2;

import app.handlers.ResultConsumer;

import achievement.DispatchConsumer;

import activity.BaseActivity;

import app.scheduler.android.AndroidSchedulers;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddTagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class CreateTagListener implements AddTagDialog.TagAddListener {
    public final HashTagsActivity activity;

    public CreateTagListener(HashTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTagAdded(String title) {
        BaseActivity variant = this.activity;
        int defaultIndex = HashTagsActivity.DEFAULT_INDEX;

        // The cast passes a null view model through, so the requireNonNull below is where a
        // missing view model fails, with NullPointerException.
        final HashTagsViewModel model = (HashTagsViewModel) variant.viewModel;

        Objects.requireNonNull(model);
        Tag tag = new Tag();
        tag.setTitle(title);
        // Creation and update times come from two separate currentTimeMillis calls, so they can
        // differ by a millisecond.
        tag.setCreatedDate(System.currentTimeMillis());
        tag.setLastUpdated(System.currentTimeMillis());

        final DiaryRepository dao = model.repository;
        Objects.requireNonNull(dao);

        EntryViewTask task = new EntryViewTask(dao, tag);
        Single insert = Single.fromCallable(task);
        // doOnSuccess hands the insert result to ErrorConsumer.logLong while still on the IO
        // thread, because it sits before observeOn. Only the subscribe callbacks and doFinally run
        // on the main thread.
        Disposable disp = insert.doOnSuccess(ErrorConsumer.logLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .doOnSubscribe(new DispatchConsumer(model))
                .doFinally(new MultiCallback2(model))
                .subscribe(new ResultConsumer(model, tag), new ActionConsumer2(model));

        // Keeps the subscription with the view model's other disposables instead of dropping it
        // when this method returns.
        model.getDisposables().add(disp);

    }
}
