/*
 * Base for screen view models: each one gets the app-wide DiaryRepository and one
 * CompositeDisposable for its subscriptions, which is disposed when the ViewModel is cleared so
 * subscriptions added to it are cancelled with the screen.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import com.zalnotec.diarymylife.journal.diarywithlock.App;

import app.data.task.DiaryRepository;

import io.reactivex.disposables.CompositeDisposable;

/** Screen view model: the app's repository and the screen's subscriptions, disposed with it. */
public class BaseViewModel extends ViewModel {
    public final DiaryRepository repository = App.diaryRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public CompositeDisposable disposables() {
        return disposables;
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
