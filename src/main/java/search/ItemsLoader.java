package search;

import java.util.List;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;

import achievement.DispatchConsumer;
import app.application.ErrorLogger;
import app.callbacks.MultiCallback2;
import app.callbacks2.ItemListMapper;
import app.data.task.SearchCallable;
import app.diary.support.ActionConsumer2;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import relay.Relay;
import types.SearchType;
import viewmodel.BaseViewModel;

/**
 * The search screen's view model: searches the titles (all entries, or the starred ones, after
 * searchType) and holds the result rows, the loading flag and the position of a row to drop.
 */
public class ItemsLoader extends BaseViewModel {
    public final Relay<String> keyword = Relay.create();
    public final Relay<SearchType> searchType = Relay.create();
    public final Relay<List> items = Relay.create();
    public final Relay<Boolean> loading = Relay.create();
    public final Relay<Integer> itemCount = Relay.create();

    public void search(String query) {
        keyword.setValue(query);
        SearchType type = searchType.getValueOrDefault(SearchType.ALL);
        // The diaries found become the same rows as the starred list's.
        Disposable disposable = Single.fromCallable(new SearchCallable(repository, type, query))
                .map(new ItemListMapper(0, 1))
                .map(page -> (List) ((StarredViewModel.PageResult) page).items)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new DispatchConsumer(this))
                .doFinally(new MultiCallback2(this))
                .subscribe(new ActionConsumer2(this), ErrorLogger.INSTANCE);
        getDisposables().add(disposable);
    }
}
