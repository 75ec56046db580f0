/*
 * Holds the main screen's list state in relays and loads pages of diary entries off the main
 * thread. loadDiaries builds a query from the current sort order and maps the result into list
 * items. It delivers that list on the main thread and runs empty-state callbacks at subscribe and
 * at completion. Each load's observer is added to the view model's disposables.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.main;

import viewmodel.BaseViewModel;

import app.callbacks2.ItemListMapper;
import app.callbacks2.ShowEmptyStateConsumer;
import app.callbacks2.UpdateEmptyStateRunnable;

import ui.adapter.AbstractSelectableItem;

import relay.Relay;
import relay.ValueRelay;

import app.callbacks.ActionResultHandler;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.scheduler.android.AndroidSchedulers;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;

import app.data.task.DiaryRepository;
import app.data.task.EntryListTask;

import app.diary.support.StackTraceConsumer;

import types.ListMode;

import java.util.List;
import java.util.Objects;

public class MainViewModel extends BaseViewModel {
  public Relay<ItemsState> diaryItems = Relay.create();
  public ValueRelay<Boolean> isLoading = new ValueRelay<>();
  public ValueRelay<Integer> diaryCount = new ValueRelay<>();
  public ValueRelay<Boolean> isEmptyState = new ValueRelay<>();
  public Relay<ListMode> sortOrder = Relay.create();

  /**
   * page is zero-based: page 2 asks for 20 entries starting at offset 40. The sort order falls
   * back to NEWEST when none has been set.
   */
  public void loadDiaries(int page){
    DiaryRepository repository = this.repository;
    ListMode sortMode = sortOrder.getValueOr(ListMode.NEWEST);
    // Throws NullPointerException when no repository is set, before any work is scheduled.
    Objects.requireNonNull(repository);
    SingleFromCallable entries = new SingleFromCallable<>(new EntryListTask(repository, sortMode, 20, page * 20, 1));
    ItemListMapper mapper = new ItemListMapper(page, 0);
    Single source = new SingleMap<>(entries, mapper).subscribeOn(Schedulers.io());
    Scheduler mainThread = AndroidSchedulers.getMainScheduler();
    ShowEmptyStateConsumer showEmptyState = new ShowEmptyStateConsumer(this, page);
    UpdateEmptyStateRunnable updateEmptyState = new UpdateEmptyStateRunnable(this, page);
    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ActionResultHandler(this), StackTraceConsumer.secondLogger);
    // Page is loaded on the io scheduler; callbacks and the result run on the main thread
    try {
      source.observeOn(mainThread).doOnSubscribe(showEmptyState).doFinally(updateEmptyState).subscribe(observer);
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      NullPointerException npe = new NullPointerException("subscribeActual failed");
      npe.initCause(e);
      throw npe;
    }
    // Registering the observer lets a pending load be disposed together with the view model's
    // other subscriptions.
    getDisposables().add(observer);
  }

  /**
   * One update for diaryItems: the mapped list items plus a visibility flag.
   */
  public static class ItemsState {
    public List<AbstractSelectableItem<?>> items;
    public boolean visible;

    public ItemsState(List<AbstractSelectableItem<?>> items, boolean visible) {
      this.items = items;
      this.visible = visible;
    }
  }
}
