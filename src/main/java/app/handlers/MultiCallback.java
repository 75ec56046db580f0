/*
 * Stands in for several callback interfaces at once: each constructor stores a target and a kind
 * code, and the interface method that gets called decides how the target is cast.
 * onListModeSelected expects a MainActivity, execute a ClientHealthMetricsStore and then a
 * SessionReportingCoordinator. run switches on kind to post FALSE to a loading or flag relay of a
 * view model. Only the method that matches the constructor used will work; any other casts target
 * to the wrong type and throws ClassCastException.
 */
package app.handlers;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.sync.SyncActivity;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import app.achievement.ui.AchievementViewModel;
import app.diary.support.DriveHelper;
import types.ListMode;
import sorting.ListModePicker;
import tagdetail.TagDetailViewModel;
import tags.ui.HashTagsViewModel;

public final class MultiCallback implements io.reactivex.functions.Action, ListModePicker.ListModeListener, DriveHelper.DriveSyncListener, SynchronizationGuard.CriticalSection, Continuation
{
  // Selects which kind of target the callback acts on.
  public final int kind;
  /**
   * Holds the object given to the constructor; each method casts it to the type it needs.
   */
  public final Object target;

  public MultiCallback(MainActivity mainActivity)
  {
    this.kind = 1;
    this.target = mainActivity;
  }

  public MultiCallback(SyncActivity syncActivity)
  {
    this.kind = 3;
    this.target = syncActivity;
  }

  public MultiCallback(ClientHealthMetricsStore clientHealthMetricsStore)
  {
    this.kind = 6;
    this.target = clientHealthMetricsStore;
  }

  public MultiCallback(SessionReportingCoordinator sessionReportingCoordinator)
  {
    this.kind = 7;
    this.target = sessionReportingCoordinator;
  }

  public MultiCallback(HashTagsViewModel hashTagsViewModel)
  {
    this.kind = 4;
    this.target = hashTagsViewModel;
  }

  public MultiCallback(TagDetailViewModel tagDetailViewModel)
  {
    this.kind = 5;
    this.target = tagDetailViewModel;
  }

  public MultiCallback(ExportViewModel exportViewModel)
  {
    this.kind = 0;
    this.target = exportViewModel;
  }

  public MultiCallback(AchievementViewModel achievementViewModel)
  {
    this.kind = 2;
    this.target = achievementViewModel;
  }

  @Override
  public void onListModeSelected(ListMode listMode)
  {
    MainActivity mainActivity = (MainActivity)this.target;
    // The ListMode values are compared by reference, so picking the current mode again neither
    // re-sorts nor reloads.
    ListMode currentMode = (ListMode)((MainViewModel)mainActivity.viewModel).sortOrder.getValue();
    if (currentMode != listMode)
    {
      ((MainViewModel)mainActivity.viewModel).sortOrder.setValue(listMode);
      ((MainViewModel)mainActivity.viewModel).loadDiaries(0);
    }
  }

  @Override
  public Object execute()
  {
    // Runs as the SynchronizationGuard critical section and returns whatever the store loads.
    return ((ClientHealthMetricsStore)this.target).loadClientMetrics();
  }

  @Override
  public void run()
  {
    switch(this.kind)
    {
      // Every kind not listed below lands here and is cast to TagDetailViewModel; of the
      // constructors, only kind 5 supplies one.
      default:
        ((TagDetailViewModel)this.target).loading.postValue(Boolean.FALSE);
        break;
      case 2:
        ((AchievementViewModel)this.target).achievementUnlocked.postValue(Boolean.FALSE);
        break;
      case 0:
        ((ExportViewModel)this.target).loading.postValue(Boolean.FALSE);
        break;
      case 4:
        ((HashTagsViewModel)this.target).flagState.postValue(Boolean.FALSE);
    }
  }

  @Override
  public Object then(Task task)
  {
    // Hands the stored coordinator and the completed task to its static method a and returns that
    // result.
    return SessionReportingCoordinator.a((SessionReportingCoordinator)this.target, task);
  }
}
