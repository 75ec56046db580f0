/*
 * Drives the contextual action bar of the starred list. Creating the mode tints the menu icons
 * with the theme's toolbar icon color. The delete button asks for confirmation in a dialog and
 * then runs DeleteSelectedTask off the main thread, with the view model receiving the stream's
 * subscribe, finish, completion and error events. onCountChanged keeps the bar title in step with
 * the number of selected items.
 */
package starred;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;

import ads.AppUtils;

import app.list.ActionModeCallback;

import app.callbacks.MultiListener;
import app.callbacks.StreamConsumer;

import app.callbacks2.UpdateEmptyStateRunnable;

import app.diary.support.ActionConsumer;

import adapter.ItemAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

import io.reactivex.schedulers.Schedulers;

import androidx.appcompat.view.ActionMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StarredActionModeCallback implements ActionModeCallback.ActionModeListener {

    public final StarredActivity activity;

    public StarredActionModeCallback(StarredActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (menu != null) {
            // Icons are gathered in menu order and tinted together in one call; a null menu skips
            // tinting but still returns true, so the mode starts.
            ArrayList<Drawable> menuIcons = new ArrayList<>();
            for (int index = 0; index < menu.size(); index++) {
                menuIcons.add(menu.getItem(index).getIcon());
            }
            AppUtils.tintDrawableList(
                    AppUtils.resolveThemeAttr(activity, R.attr.toolbarIconColor),
                    menuIcons
            );
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // A null item ends the action mode instead of being handled as a click.
        if (item == null) {
            activity.actionMode.finishMode();
            return true;
        }
        if (item.getItemId() == R.id.buttonDelete) {
            int countSeletecd;
            // With nothing selected, the delete button shows no dialog and only closes the action
            // mode.
            if ((countSeletecd = activity.adapter.getSelectedCount()) > 0) {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                builder.title = activity.getString(R.string.confirm);
                builder.message = activity.getString(R.string.confirm_delete_diary);
                builder.confirmText = activity.getString(R.string.delete);
                builder.cancelText = activity.getString(R.string.cancel);
                builder.showCancel = true;
                // Only confirming runs the task; this callback has no cancel handler.
                builder.callback = new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        StarredActivity host = StarredActionModeCallback.this.activity;
                        ItemAdapter adapter = host.adapter;
                        Set<Integer> selected = adapter.selectedPositions;
                        StarredViewModel viewModel = host.viewModel;
                        List items = adapter.currentItems;
                        DeleteSelectedTask task = new DeleteSelectedTask(viewModel, selected, items);
                        // The task blocks on each repository call, so it is subscribed on the io
                        // scheduler, and its result is observed on the main thread before the view
                        // model's callbacks run.
                        Completable deletion = new CompletableFromAction(task).subscribeOn(Schedulers.io());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        // StreamConsumer runs on subscription and UpdateEmptyStateRunnable after
                        // completion, error or disposal; MultiListener handles completion and
                        // ActionConsumer handles errors.
                        Disposable disposable = new CompletableObserveOn(deletion, mainThread)
                                .doOnSubscribe(new StreamConsumer(viewModel))
                                .doFinally(new UpdateEmptyStateRunnable(viewModel, 0))
                                .subscribe(new MultiListener(viewModel), new ActionConsumer(viewModel));
                        // Registers the subscription with the view model's disposables.
                        viewModel.getDisposables().add(disposable);
                    }
                };
                builder.build().showIfAbsent(activity.getSupportFragmentManager());
            } else {
                activity.actionMode.finishMode();
            }
        }
        return true;
    }

    @Override
    public void onCountChanged(ActionMode destroyable, int count) {
        if (destroyable == null) return;
        destroyable.setTitle(activity.getString(R.string.format_selected, count));
    }
}
