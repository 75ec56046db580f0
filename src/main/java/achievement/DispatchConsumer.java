/*
 * Receives values from reactive streams and routes each one to a target object picked by the
 * constructor; kind fixes how the value is cast and used. The kinds deliver unlocked achievements
 * to listeners, report errors with a permission toast, switch on loading or progress indicators
 * when a subscription starts, and push loaded data into view models. The expected argument type
 * depends on the kind, and a mismatched value throws ClassCastException.
 */
package achievement;

import android.util.Pair;
import android.view.View;

import ui.adapter.AbstractSelectableItem;
import app.callbacks.ExportDialogListener;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;

import tags.ui.HashTagsViewModel;
import utils.ToastUtils;
import search.ItemsLoader;
import achievement.AchievementManager;
import changemood.ReviewViewModel;
import quote.StatsViewModel;

import java.util.List;
import java.util.Objects;

/**
 * Consumer that forwards the received value to one of several targets, chosen by the constructor used.
 */
public final class DispatchConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set only by the constructors, 0 through 9; accept() sends any unmatched kind to the
     * CampaignCacheClient branch.
     */
    public final int kind;
    public final Object target;

    public DispatchConsumer(AchievementManager target) {
        this.kind = 0;
        this.target = target;
    }

    public DispatchConsumer(ExportDialogListener target) {
        this.kind = 1;
        this.target = target;
    }

    public DispatchConsumer(DrawActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public DispatchConsumer(FormatTextDialog target) {
        this.kind = 3;
        this.target = target;
    }

    public DispatchConsumer(ExportActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public DispatchConsumer(StatsViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    public DispatchConsumer(ItemsLoader target) {
        this.kind = 6;
        this.target = target;
    }

    public DispatchConsumer(ReviewViewModel target) {
        this.kind = 7;
        this.target = target;
    }

    public DispatchConsumer(HashTagsViewModel target) {
        this.kind = 8;
        this.target = target;
    }

    public DispatchConsumer(CampaignCacheClient target) {
        this.kind = 9;
        this.target = target;
    }

    @Override
    public final void accept(Object argument) {
        switch (this.kind) {
            case 0 -> {
                AchievementManager manager = (AchievementManager) this.target;
                List list = (List) argument;
                // Passes the same list object to each registered listener in iteration order; with
                // no listeners nothing happens.
                for (AchievementListener listener : (List<AchievementListener>) manager.listeners) {
                    listener.onAchievementsUnlocked(list);
                }
            }
            case 1 -> {
                ExportDialogListener listener = (ExportDialogListener) this.target;
                // Whatever the error, its stack trace is printed and the error_permission text is
                // shown in the listener's activity.
                Throwable throwable = (Throwable) argument;
                Objects.requireNonNull(listener);
                throwable.printStackTrace();
                ToastUtils.show(listener.activity, listener.activity.getString(R.string.error_permission));
            }
            case 2 -> {
                DrawActivity activity = (DrawActivity) this.target;
                // The subscription handle itself is ignored; receiving it only triggers showing
                // the draw helper through the activity's fragment manager.
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) argument;
                activity.drawHelper.show(activity.getSupportFragmentManager());
            }
            case 3 -> {
                FormatTextDialog dialog = (FormatTextDialog) this.target;
                // Same start-of-subscription pattern: the handle is ignored and the progress view
                // becomes visible.
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) argument;
                dialog.progress.setVisibility(View.VISIBLE);
            }
            case 4 -> {
                ExportActivity activity = (ExportActivity) this.target;
                Throwable throwable = (Throwable) argument;
                // Same handling as kind 1, but the toast uses this activity directly.
                Objects.requireNonNull(activity);
                throwable.printStackTrace();
                ToastUtils.show(activity, activity.getString(R.string.error_permission));
            }
            case 5 -> {
                StatsViewModel viewModel = (StatsViewModel) this.target;
                List list = (List) argument;
                // The list is published first and its first item selected next. An empty list
                // makes list.get(0) throw IndexOutOfBoundsException, and the element must be an
                // AbstractSelectableItem.
                viewModel.items.postValue(list);
                viewModel.select((AbstractSelectableItem) list.get(0));
            }
            case 6 -> {
                ItemsLoader loader = (ItemsLoader) this.target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) argument;
                // Start of subscription: the handle is ignored and the loading flag is set to
                // true.
                loader.loading.setValue(true);
            }
            case 7 -> {
                ReviewViewModel viewModel = (ReviewViewModel) this.target;
                Pair entry = (Pair) argument;
                // Stores the received pair as it is.
                viewModel.pairData.setValue(entry);
            }
            case 8 -> {
                HashTagsViewModel viewModel = (HashTagsViewModel) this.target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) argument;
                // Start of subscription: the handle is ignored and flagState is posted as true.
                viewModel.flagState.postValue(true);
            }
            default -> {
                // Kind 9 and any unmatched kind hand the target and the error to
                // CampaignCacheClient.e.
                CampaignCacheClient.e((CampaignCacheClient) this.target, (Throwable) argument);
            }
        }

    }
}
