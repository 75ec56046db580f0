/*
 * Loads the image picked in AddImageDialog: the selected url goes into MultiTaskCallable on the io
 * scheduler, and its result comes back on the main thread to a DispatchConsumer bound to the
 * activity's view model. Errors go to ReportingErrorConsumer.PRINT_ONLY_A, and the subscription
 * joins the view model's disposables so it can be cancelled with them.
 */
package app.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddImageDialog;

import app.data.task.MultiTaskCallable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ImageUrlListener implements AddImageDialog.ImageSelectListener {
    public final AddDiaryActivity activity;

    public ImageUrlListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(String url) {
        DiaryViewModel vm = activity.viewModel;
        MultiTaskCallable callable = new MultiTaskCallable(url);
        Disposable disposable = Single.fromCallable(callable)
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new DispatchConsumer(vm), ReportingErrorConsumer.PRINT_ONLY_A);
        vm.getDisposables().add(disposable);
    }
}
