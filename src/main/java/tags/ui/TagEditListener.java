package tags.ui;

import app.diary.model.Tag;

import data.DiaryRepository;
import app.data.task.EntryViewTask;
import app.data.task.ErrorConsumer;

import app.callbacks.CaptureResultHandler;
import callbacks.TagUpdatedConsumer;
import callbacks.UpdateErrorConsumer;

import handlers.UpdateFinishAction;

import mainthread.UiSchedulers;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddTagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI.TagItem;

import observable.CallableObservable;

import logging.Logger;

import disposable.SubscriptionHandle;

import adapter.ItemAdapter;

import intrinsics.Checks;

import schedulers.BackgroundSchedulers;

import java.util.List;
import java.util.Objects;

/**
 * Applies an edited title to an existing tag. It updates the list row at once, then saves the tag
 * in the background.
 */
public final class TagEditListener implements AddTagDialog.TagAddListener {
    public final TagActionHandler tagActionHandler;
    public final TagItem tagItem;

    public TagEditListener(TagActionHandler tagActionId, TagItem tagItem2) {
        this.tagActionHandler = tagActionId;
        this.tagItem = tagItem2;
    }

    @Override
    public final void onTagAdded(final String title) {
        TagActionHandler id = this.tagActionHandler;
        final TagItem item = this.tagItem;

        Objects.requireNonNull(id);
        // The title is set on the item's own tag object, and that same object is what gets saved
        // below.
        item.tag.setTitle(title);

        ItemAdapter itemAdapter = id.activity.adapter;

        Objects.requireNonNull(itemAdapter);
        Checks.checkNotNullParameter(item, "item");

        final List unsafeManagedCollection = itemAdapter.items;
        Checks.checkNotNullParameter(unsafeManagedCollection, "$this$indexOf");
        // indexOf compares with equals and gives -1 when the item is no longer in the list.
        final int index = unsafeManagedCollection.indexOf(item);

        Checks.checkNotNullParameter(item, "item");
        final int itemCount = itemAdapter.getItemCount();
        // A missing item is only logged. The save below still runs either way.
        if (index < 0 || index >= itemCount) {
            Logger.log("Cannot updateItem on position out of OutOfBounds!");
        } else {
            itemAdapter.items.set(index, item);
            Logger.log("updateItem notifyItemChanged on position " + index);
            // Only this row is notified, so the adapter rebinds it with the new title.
            itemAdapter.notifyItemChanged(index, null);
        }


        HashTagsViewModel viewModel = id.activity.viewModel;
        final Tag tag = item.tag;

        DiaryRepository dao = viewModel.repository;
        Objects.requireNonNull(dao);

        EntryViewTask syncTask = new EntryViewTask(dao, tag);
        CallableObservable<Tag> upsert = new CallableObservable<>(syncTask);

        // The save runs on io and the callbacks on the main thread. The subscription is kept with
        // the view model's disposables.
        SubscriptionHandle disp = upsert.compose(ErrorConsumer.INSTANCE)
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(UiSchedulers.getMainScheduler())
                .doOnSubscribe(new CaptureResultHandler(viewModel))
                .doFinally(new UpdateFinishAction(viewModel))
                .subscribe(new TagUpdatedConsumer(viewModel, tag), new UpdateErrorConsumer(viewModel));

        viewModel.getDisposables().add(disp);


    }
}
