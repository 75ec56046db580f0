/*
 * Handles the delete and edit actions of the tag action dialog for one adapter position. Delete
 * first shows a confirmation dialog. On confirm, it removes the row from the adapter and deletes
 * the row's Tag through the repository on the IO scheduler, with the outcome reported to
 * view-model handlers on the main thread. Edit opens the add-tag dialog with the row's Tag and a
 * TagEditListener that applies the new title.
 */
package tags.ui;

import app.diary.model.Tag;

import app.data.task.DiaryRepository;

import app.support.DispatchCallback;
import app.support.ReportTransformer;

import app.callbacks.DispatchConsumer;
import app.callbacks.MultiCallback;
import app.callbacks.MultiListener;
import app.tags.ResultConsumer;



import app.scheduler.android.AndroidSchedulers;

import io.reactivex.Completable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ActionTagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddTagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$TagItem;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;

import java.util.Objects;

public class TagActionHandler implements ActionTagDialog.ActionListener {
    public final HashTagsActivity activity;
    /**
     * Captured when the action dialog was opened and read only when an action runs. If the list
     * changes in between, it may no longer refer to the same row.
     */
    public final int position;

    public TagActionHandler(HashTagsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDeleteClicked() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this.activity);
        builder.message = activity.getString(R.string.confirm_delete_tag);
        builder.confirmText = activity.getString(R.string.delete);
        builder.callback = new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {

                // The item is read before removal so its Tag is still at hand after the row leaves
                // the adapter.
                final TagUI$TagItem selected = activity.adapter
                        .getItem(position);
                // The row leaves the list at once, before the database delete is even subscribed.
                activity.adapter.removeItem(position);

                HashTagsViewModel viewModel = activity.viewModel;
                Tag tag = selected.tag;

                DiaryRepository dao = viewModel.repository;
                Objects.requireNonNull(dao);

                DispatchCallback task = new DispatchCallback(dao, tag);
                // fromAction defers the delete until subscribe below, so the database is not
                // touched until then.
                Completable delete = Completable.fromAction(task::run);

                // ReportTransformer.modeTwo runs after a successful delete, still on the IO
                // thread, because doOnComplete sits before observeOn.
                Disposable disp = delete.doOnComplete(ReportTransformer.modeTwo::run)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.getMainScheduler())
                        .doOnSubscribe(new ResultConsumer(viewModel))
                        .doFinally(new MultiListener(viewModel))
                        .subscribe(new MultiCallback(viewModel), new DispatchConsumer(viewModel));

                viewModel.getDisposables().add(disp);


            }
        };

        // All of the deletion work above runs only from onConfirm, after the user accepts this
        // dialog.
        builder.build().showIfAbsent(activity.getSupportFragmentManager());
    }

    @Override
    public void onEditClicked() {
        final TagUI$TagItem selected = activity.adapter
                .getItem(position);

        Tag tag = selected.tag;
        AddTagDialog dialog = new AddTagDialog();
        // The existing Tag goes to the dialog under the key data, and the edit listener goes under
        // the key callback.
        dialog.putArg("data", tag);
        dialog.putArg("callback", new TagEditListener(this, selected));
        dialog.showIfAbsent(activity.getSupportFragmentManager());
    }
}
