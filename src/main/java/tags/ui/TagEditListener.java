/*
 * Applies a title from the add-tag dialog to an existing tag row. It renames the row's Tag in
 * place, refreshes that row in the activity's adapter and writes the Tag back through the
 * repository. The write uses the same EntryViewTask as tag creation. It runs on the IO scheduler,
 * delivers results on the main thread and stores its subscription in the view model's disposables.
 */
package tags.ui;

import android.util.Log;

import app.diary.model.Tag;

import app.data.task.DiaryRepository;
import app.data.task.EntryViewTask;
import app.data.task.ErrorConsumer;

import app.callbacks.CaptureResultHandler;
import app.callbacks.MultiCallback2;
import app.callbacks.ResultConsumer;


import app.scheduler.android.AndroidSchedulers;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddTagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$TagItem;

import io.reactivex.Single;


import io.reactivex.disposables.Disposable;

import adapter.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public final class TagEditListener implements AddTagDialog.TagAddListener {
    public final TagActionHandler tagActionHandler;
    public final TagUI$TagItem tagItem;

    public TagEditListener(TagActionHandler tagActionId, TagUI$TagItem tagItem2) {
        this.tagActionHandler = tagActionId;
        this.tagItem = tagItem2;
    }

    @Override
    public final void onTagAdded(final String title) {
        TagActionHandler id = this.tagActionHandler;
        final TagUI$TagItem item = this.tagItem;

        Objects.requireNonNull(id);
        // The Tag is changed in place, so the adapter row and the object saved below carry the new
        // title before the save finishes.
        item.tag.setTitle(title);

        ItemAdapter itemAdapter = id.activity.adapter;

        Objects.requireNonNull(itemAdapter);
        Intrinsics.checkNotNullParameter(item, "item");

        final List unsafeManagedCollection = itemAdapter.items;
        Intrinsics.checkNotNullParameter(unsafeManagedCollection, "$this$indexOf");
        // indexOf compares by equals and returns -1 when the item is no longer in the adapter's
        // list.
        final int index = unsafeManagedCollection.indexOf(item);

        Intrinsics.checkNotNullParameter(item, "item");
        final int itemCount = itemAdapter.getItemCount();
        // Example: with 5 items, an index of -1 or 5 is only logged, while an index of 2 is
        // rebound through notifyItemChanged(2, null). The database save below runs in every case.
        if (index < 0 || index >= itemCount) {
            Log.d("FlexibleAdapter", "Cannot updateItem on position out of OutOfBounds!");
        } else {
            // Writes the same item back into its slot, then notifies a change so the row rebinds
            // and shows the changed title.
            itemAdapter.items.set(index, item);
            Log.d("FlexibleAdapter", "updateItem notifyItemChanged on position " + index);
            itemAdapter.notifyItemChanged(index, null);
        }


        HashTagsViewModel viewModel = id.activity.viewModel;
        final Tag tag = item.tag;

        DiaryRepository dao = viewModel.repository;
        Objects.requireNonNull(dao);

        EntryViewTask syncTask = new EntryViewTask(dao, tag);
        Single upsert = Single.fromCallable(syncTask);

        // The save result goes to ErrorConsumer.logLong on the IO thread before observeOn. Success
        // then reaches ResultConsumer with this Tag, and errors reach achievement.ResultConsumer,
        // both on the main thread.
        Disposable disp = upsert.doOnSuccess(ErrorConsumer.logLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .doOnSubscribe(new CaptureResultHandler(viewModel))
                .doFinally(new MultiCallback2(viewModel))
                .subscribe(new ResultConsumer(viewModel, tag), new achievement.ResultConsumer(viewModel));

        viewModel.getDisposables().add(disp);


    }
}
