/*
 * Drives the contextual action bar used to multi-select diary entries on the main screen. When the
 * mode is prepared it tints the menu icons, and whenever the selection changes it puts the
 * selected count in the title. The delete action first asks for confirmation through a
 * ConfirmDialog. Only on confirm does it build a DeleteItemsTask over the adapter's selected
 * indices and item list, run it on the io scheduler, and deliver the outcome on the main thread
 * through the view model's callbacks. The subscription is kept in the view model's disposables.
 */
package app.callbacks2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;

import achievement.ResultConsumer;

import app.callbacks.MultiCallback2;
import androidx.appcompat.view.ActionMode;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

import app.scheduler.android.AndroidSchedulers;
import app.diary.support.ActionConsumer2;
import app.diary.support.CallbackAdapter;
import ads.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ActionModeCallback implements app.list.ActionModeCallback.ActionModeListener {

    public final MainActivity activity;

    public ActionModeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
        // A null item ends selection mode. Any id other than buttonDelete falls through and does
        // nothing, but the method still returns true.
        if (menuItem == null) {
            activity.selectionMode.finishMode();
        } else if (menuItem.getItemId() == R.id.buttonDelete) {
            final int count = this.activity.adapter.getSelectedItemCount();
            // With nothing selected there is nothing to confirm, so the mode is simply closed.
            if (count <= 0) {
                activity.selectionMode.finishMode();
            } else {
                ConfirmDialog.Builder diaryName = new ConfirmDialog.Builder(activity);
                diaryName.title = activity.getString(R.string.confirm);
                diaryName.message = activity.getString(R.string.confirm_delete_diary);
                diaryName.confirmText = activity.getString(R.string.delete);
                diaryName.cancelText = activity.getString(R.string.cancel);
                diaryName.showCancel = true;
                // Runs only when the user confirms. Cancelling leaves both the selection and the
                // action mode as they are.
                diaryName.callback = new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        final MainActivity parentActivity = ActionModeCallback.this.activity;
                        // The adapter's own set and list are handed to the task as they are.
                        // Whatever they hold when the task iterates on the io thread decides which
                        // rows it processes.
                        final Set<Integer> selected = parentActivity.adapter.selectedItems;
                        final MainViewModel viewModel = (MainViewModel) parentActivity.viewModel;
                        final List itemList = parentActivity.adapter.items;
                        final DeleteItemsTask task = new DeleteItemsTask(viewModel, selected, itemList);
                        // Delete in the background, observe on the main thread
                        final Disposable disposable = new CompletableObserveOn(new CompletableFromAction(task)
                                .subscribeOn(Schedulers.io()),
                                AndroidSchedulers.getMainScheduler())
                                .doOnSubscribe(new ResultConsumer(viewModel))
                                .doFinally(new CallbackAdapter(viewModel))
                                .subscribe(
                                        new MultiCallback2(viewModel),
                                        new ActionConsumer2(viewModel)
                                );
                        // Keeps the subscription with the view model's other disposables rather
                        // than dropping the handle.
                        viewModel.getDisposables().add(disposable);
                    }
                };
                // Only the confirm callback above starts the background work; showing the dialog
                // alone changes nothing.
                diaryName.build().showIfAbsent(activity.getSupportFragmentManager());
            }
        }
        // Returning true reports every click as handled, including ignored items.
        return true;
    }

    @Override
    public boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
        // Returning true lets the action mode start; icon tinting happens in onPrepareActionMode.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        if (menu != null) {
            // The color comes from the toolbarIconColor theme attribute, so the icons follow the
            // current theme.
            final int color = AppUtils.resolveThemeAttr(activity, R.attr.toolbarIconColor);
            final List<Drawable> menuWrapper = new ArrayList<>();
            // Collects each item's icon so all of them are tinted in one call. A two-item menu
            // yields a list of two drawables.
            for (int i = 0, len = menu.size(); i < len; ++i) {
                menuWrapper.add(menu.getItem(i).getIcon());
            }
            AppUtils.tintDrawableList(color, menuWrapper);
        }
        return true;
    }


    @Override
    public void onDestroyActionMode(final ActionMode actionMode) {
    }

    @Override
    public void onCountChanged(final ActionMode actionMode, final int count) {
        // Without a mode there is no title to update.
        if (actionMode == null) {
            return;
        }
        final Resources res = activity.getResources();
        // The count fills the format_selected string, so selecting 3 entries shows that string
        // with 3 in it.
        actionMode.setTitle(res.getString(R.string.format_selected, count));
    }
}
