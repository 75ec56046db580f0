/*
 * Confirming runs the repository call for the diary now shown in the editor's view model on an io
 * thread, then hands the diary's id or the error back on the main thread.
 */
package adddiary;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ConfirmDialog;

import app.callbacks.CaptureResultHandler;
import app.callbacks.DiaryViewModel;
import app.callbacks.MultiCallback2;
import app.diary.model.Diary;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirmation of the editor's delete: deletes the shown entry and its attachment files, then
 * tells the other screens (DiaryRef) and closes the editor.
 */
public class DiaryScreen extends ConfirmDialog.ConfirmCallback {
    public final AddDiaryActivity activity;

    public DiaryScreen(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DiaryViewModel viewModel = activity.viewModel;
        Diary diary = viewModel.diary.getValue();
        // With no diary loaded, confirming does nothing.
        if (diary == null) {
            return;
        }
        // toSingleDefault turns the completion into the diary's id for the success handler; the
        // doOnComplete step runs before that id is emitted.
        Disposable disposable = viewModel.repository.observeDiary(diary)
                .doOnComplete(new MultiCallback2(this))
                .toSingleDefault(diary.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaptureResultHandler(this), new CaptureResultHandler(viewModel));
        // Kept in the view model's disposables, so the subscription's lifetime follows that
        // container and not this dialog callback.
        viewModel.getDisposables().add(disposable);
    }
}
