/*
 * Routes LiveData emissions to one of eight screens. Each constructor overload fixes a kind code
 * and keeps the screen, and onChanged switches on that code. It casts the emitted value to the
 * type that branch expects, so a value of another type fails with ClassCastException. It then
 * updates the screen's views, adapter, loading dialog or view model. Every branch acts directly on
 * the calling thread except the last, which looks up a diary's position on the io scheduler and
 * hands the index to the tag detail view model on the main thread.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording.RecordingActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.achievement.AchievementListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail.TagDetailActivity;

import activity.BaseActivity;
import helper.DrawHelper;
import diary.model.DiaryRef;
import tags.ui.HashTagsViewModel;
import tagdetail.TagDetailViewModel;
import app.callbacks2.FindItemIndexTask;

import java.util.List;

public final class ActivityDataObserver implements Observer {
  /**
   * Set only by the constructors, to a value from 0 to 7. Only 7 has no case of its own, so it is
   * the only value that reaches the default branch.
   */
  public final int kind;
  public final Object target;

  public ActivityDataObserver(AddDiaryActivity target) {
    this.kind = 0;
    this.target = target;
  }

  public ActivityDataObserver(RecordingActivity target) {
    this.kind = 1;
    this.target = target;
  }

  public ActivityDataObserver(MainActivity target) {
    this.kind = 3;
    this.target = target;
  }

  public ActivityDataObserver(ReportActivity target) {
    this.kind = 4;
    this.target = target;
  }

  public ActivityDataObserver(AchievementListActivity target) {
    this.kind = 5;
    this.target = target;
  }

  public ActivityDataObserver(HashTagsActivity target) {
    this.kind = 6;
    this.target = target;
  }

  public ActivityDataObserver(TagDetailActivity target) {
    this.kind = 7;
    this.target = target;
  }

  /**
   * Java picks the overload by the argument's static type. A HashTagsActivity passed as
   * HashTagsActivity gets kind 6. The same object passed as a BaseActivity gets kind 2 and only
   * has setItems called.
   */
  public ActivityDataObserver(activity.BaseActivity target) {
    this.kind = 2;
    this.target = target;
  }

  @Override
  public final void onChanged(Object var) {
    switch (this.kind) {
      case 0: {
        AddDiaryActivity activity = (AddDiaryActivity) this.target;
        List tags = (List) var;
        activity.tagGroup.setTags(tags);
        return;
      }
      case 1: {
        RecordingActivity activity = (RecordingActivity) this.target;
        String status = (String) var;
        activity.tvStatus.setText(status);
        return;
      }
      // Works for any BaseActivity subclass; the value goes to setItems as a raw List without
      // being inspected.
      case 2:
        ((activity.BaseActivity) this.target).setItems((List) var);
        return;
      case 3: {
        MainActivity activity = (MainActivity) this.target;
        Integer position = (Integer) var;
        activity.adapter.removeItem(position);
        return;
      }
      case 4: {
        ReportActivity activity = (ReportActivity) this.target;
        Boolean loading = (Boolean) var;
        // Closing the previous dialog first means two true values in a row replace the dialog
        // rather than stacking a second one.
        DrawHelper dialog = activity.loadingDialog;
        if (dialog != null) {
          dialog.dismissDialog();
        }
        // Unboxing the Boolean means a null emission throws NullPointerException here. False just
        // leaves the old dialog dismissed.
        if (loading) {
          activity.loadingDialog = new DrawHelper();
          activity.loadingDialog.show(activity.getSupportFragmentManager());
        }
        return;
      }
      case 5: {
        AchievementListActivity activity = (AchievementListActivity) this.target;
        Boolean loading = (Boolean) var;
        DrawHelper dialog = activity.loadingDialog;
        if (dialog != null) {
          dialog.dismissDialog();
        }
        // The same dismiss-then-recreate order as the report branch: a fresh DrawHelper is built
        // for every true value.
        if (loading) {
          activity.loadingDialog = new DrawHelper();
          activity.loadingDialog.show(activity.getSupportFragmentManager());
        }
        return;
      }
      case 6: {
        BaseActivity activity = (HashTagsActivity) this.target;
        ((HashTagsViewModel) activity.viewModel).loadTags();
        return;
      }
      default: {
        TagDetailActivity activity = (TagDetailActivity) this.target;
        DiaryRef diary = (DiaryRef) var;
        TagDetailViewModel viewModel = activity.viewModel;
        // This is the list object the adapter holds at emission time; this method makes no copy of
        // it.
        List items = activity.itemAdapter.items;
        long diaryId = diary.diaryId;
        // Searches the adapter's current list for the diary id. The result goes to
        // DiaryPositionConsumer, and errors are only printed.
        FindItemIndexTask task = new FindItemIndexTask(items, diaryId, 3);
        io.reactivex.Single single = io.reactivex.Single.fromCallable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        main.DiaryPositionConsumer onSuccess = new main.DiaryPositionConsumer(viewModel);
        ReportingErrorConsumer onError = ReportingErrorConsumer.PRINT_ONLY_C;
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
        // A NullPointerException from subscribing passes through unchanged. Any other throwable is
        // first passed to Exceptions.throwIfFatal, then rethrown wrapped in a NullPointerException that carries it
        // as cause.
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
        // LiveData calls onChanged on the main thread, and results are observed on that same
        // thread. The success callback therefore cannot run before this registration completes.
        // Registering with the view model's disposables lets the pending lookup be disposed along
        // with them.
        viewModel.getDisposables().add(observer);
        return;
      }
    }
  }
}
