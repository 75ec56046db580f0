/*
 * Loads starred entries one page at a time for StarredActivity and publishes results and state
 * through relays. loadPage builds a task on the repository, maps its rows into list items on the
 * io scheduler, and delivers them on the main thread to ResultConsumer. It ties subscribe and
 * finish hooks to the requested page. Each subscription is added to the model's disposables, so
 * clearing them cancels loads still in flight.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.starred;

import java.util.List;

import viewmodel.BaseViewModel;
import app.data.task.EntryListTask;
import app.callbacks2.ItemListMapper;
import app.callbacks2.ShowEmptyStateConsumer;
import app.callbacks2.UpdateEmptyStateRunnable;
import relay.Relay;
import relay.ValueRelay;
import app.diary.support.EventConsumer;
import app.diary.support.ResultConsumer;
import types.ListMode;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

public class StarredViewModel extends BaseViewModel {
  public Relay<PageResult> resultLiveData = Relay.create();
  public ValueRelay<Boolean> loading = new ValueRelay<>();
  public ValueRelay<Integer> pageNumber = new ValueRelay<>();
  public Relay<ListMode> sortOrder = Relay.create();

  public ValueRelay<Boolean> showEmpty = new ValueRelay<>();

  public void loadPage(int target) {
    // Read at call time, so a changed sort order affects only pages loaded after the change.
    ListMode mode = sortOrder.getValueOrDefault(ListMode.NEWEST);
    // Page size is 20 with offset target * 20; page 3, for example, asks for rows 60 through 79.
    EntryListTask task = new EntryListTask(repository, mode, 20, target * 20, 0);
    SingleFromCallable source = new SingleFromCallable<>(task);
    ItemListMapper mapper = new ItemListMapper(target, 1);
    Single single = new SingleMap<>(source, mapper).subscribeOn(Schedulers.io());
    Scheduler mainScheduler = AndroidSchedulers.mainThread();
    UpdateEmptyStateRunnable updateEmptyState = new UpdateEmptyStateRunnable(this, target);
    ShowEmptyStateConsumer showEmptyState = new ShowEmptyStateConsumer(this, target);
    ResultConsumer resultConsumer = new ResultConsumer(this);
    EventConsumer errorConsumer = EventConsumer.errorLogger;
    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
    // Failures while subscribing are rethrown wrapped in a NullPointerException.
    try {
      // The query and mapping run on io, while the result and the doFinally hook arrive on the
      // main thread. doOnSubscribe runs on the calling thread at subscribe time.
      single.observeOn(mainScheduler).doOnSubscribe(showEmptyState).doFinally(updateEmptyState).subscribe(observer);
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      // Fatal VM errors are rethrown as they are, and a NullPointerException from subscribing also
      // passes through unwrapped.
      Exceptions.throwIfFatal(e);
      NullPointerException wrapped = new NullPointerException("subscribeActual failed");
      wrapped.initCause(e);
      throw wrapped;
    }
    getDisposables().add(observer);
  }

  public static class PageResult {

    public List<items.ListItem<?>> items;
    public boolean hasMore;

    public PageResult(List<items.ListItem<?>> items, boolean hasMore) {
      this.items = items;
      this.hasMore = hasMore;
    }
  }
}
