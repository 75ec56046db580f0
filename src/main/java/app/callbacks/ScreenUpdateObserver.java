/*
 * Applies LiveData emissions to six screens, taking the branch from a kind code fixed by the
 * constructor overload. One branch toggles the editor's previous and next buttons, and another
 * builds or refreshes the tag picker list. Others drive loading dialogs for export and sync,
 * refresh the weekly report and its next-week button, or find a diary's position in the main list
 * asynchronously. The emitted value is cast to the type the chosen branch expects.
 */
package app.callbacks;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.tags.AddTagActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$SelectTagHolder;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.sync.SyncActivity;

import adapter.ItemAdapter;
import app.tags.ButtonVisibilityListener;
import app.tags.ItemClickHandler;
import helper.DrawHelper;
import diary.model.DiaryRef;
import main.DiaryPositionConsumer;
import app.callbacks2.FindItemIndexTask;

import java.util.List;

public final class ScreenUpdateObserver implements Observer {
  public final int kind;
  public final Object target;

  public ScreenUpdateObserver(AddDiaryActivity target) {
    this.kind = 0;
    this.target = target;
  }

  public ScreenUpdateObserver(AddTagActivity target) {
    this.kind = 1;
    this.target = target;
  }

  public ScreenUpdateObserver(ExportActivity target) {
    this.kind = 2;
    this.target = target;
  }

  public ScreenUpdateObserver(MainActivity target) {
    this.kind = 3;
    this.target = target;
  }

  public ScreenUpdateObserver(ReportActivity target) {
    this.kind = 4;
    this.target = target;
  }

  public ScreenUpdateObserver(SyncActivity target) {
    this.kind = 5;
    this.target = target;
  }

  @Override
  public final void onChanged(Object var) {
    switch (this.kind) {
      case 0: {
        AddDiaryActivity activity = (AddDiaryActivity) this.target;
        Pair pair = (Pair) var;
        // Here pair.first drives the previous button and pair.second the next one. Each is
        // unboxed, so a null element throws NullPointerException.
        activity.buttonPrevious.setEnabled((Boolean) pair.first);
        activity.buttonNext.setEnabled((Boolean) pair.second);
        return;
      }
      case 1: {
        AddTagActivity activity = (AddTagActivity) this.target;
        List list = (List) var;
        // The load counts as finished as soon as any list arrives, before the adapter is touched.
        activity.isLoading = false;
        ItemAdapter<TagUI$SelectTagHolder> adapter = activity.adapter;
        // The first emission builds the adapter, attaches both listeners and installs it on the
        // RecyclerView. Later emissions only swap the data, so the listeners are attached just
        // once.
        if (adapter == null) {
          ItemAdapter newAdapter = new ItemAdapter<>(list, false);
          activity.adapter = newAdapter;
          newAdapter.addListener(new ItemClickHandler(activity));
          newAdapter.addListener(new ButtonVisibilityListener(activity));
          activity.recyclerView.setAdapter(newAdapter);
        } else {
          adapter.updateDataSet(list, false);
        }
        return;
      }
      case 2: {
        ExportActivity activity = (ExportActivity) this.target;
        Boolean loading = (Boolean) var;
        // Dismissing first and creating a fresh DrawHelper on each true value keeps at most one
        // dialog from this branch on screen.
        DrawHelper dialog = activity.loadingDialog;
        if (dialog != null) {
          dialog.dismissDialog();
        }
        if (loading) {
          activity.loadingDialog = new DrawHelper();
          activity.loadingDialog.show(activity.getSupportFragmentManager());
        }
        return;
      }
      case 3: {
        MainActivity activity = (MainActivity) this.target;
        DiaryRef diary = (DiaryRef) var;
        MainViewModel viewModel = activity.viewModel;
        // The adapter's current list object is passed to the background task without being copied.
        List items = activity.adapter.items;
        long diaryId = diary.diaryId;
        // Same lookup as on the tag detail screen, but with 0 instead of 3. DiaryPositionConsumer
        // receives the result and ErrorLogger.INSTANCE receives errors.
        FindItemIndexTask task = new FindItemIndexTask(items, diaryId, 0);
        io.reactivex.Single single = io.reactivex.Single.fromCallable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // An ActionConsumer built on the main view model receives the index that the task finds.
        app.diary.support.ActionConsumer onSuccess = new app.diary.support.ActionConsumer(viewModel);
        app.application.ErrorLogger onError = app.application.ErrorLogger.INSTANCE;
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
        try {
          single.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
          throw e;
        } catch (Throwable e) {
          io.reactivex.exceptions.Exceptions.throwIfFatal(e);
          NullPointerException npe = new NullPointerException("subscribeActual failed");
          npe.initCause(e);
          throw npe;
        }
        // Both onChanged and the result callback run on the main thread, so this registration
        // completes before the result can arrive.
        viewModel.getDisposables().add(observer);
        return;
      }
      case 4: {
        ReportActivity activity = (ReportActivity) this.target;
        ReportViewModel.WeekSummary summary = (ReportViewModel.WeekSummary) var;
        // Week rows and the label come from the same WeekSummary, so they always change together.
        activity.weekAdapter.updateDataSet(summary.weeks, false);
        activity.tvWeek.setText(summary.label);
        // The value falls back to 0 when nextWeekTime has none. Then 0 >= now is false and the
        // button is shown.
        long nextWeekStart = ((ReportViewModel) activity.viewModel).nextWeekTime.getValueOrDefault(0L)
            .longValue();
        long currentTimeMillis = System.currentTimeMillis();
        // No "next week" while the shown week reaches into the future
        activity.buttonNextWeek.setVisibility(nextWeekStart >= currentTimeMillis ? 4 : 0);
        return;
      }
      default: {
        SyncActivity activity = (SyncActivity) this.target;
        Boolean loading = (Boolean) var;
        DrawHelper dialog = activity.loadingDialog;
        // The same dismiss-then-recreate handling as the export branch, applied to the sync
        // screen.
        if (dialog != null) {
          dialog.dismissDialog();
        }
        if (loading) {
          activity.loadingDialog = new DrawHelper();
          activity.loadingDialog.show(activity.getSupportFragmentManager());
        }
        return;
      }
    }
  }
}
