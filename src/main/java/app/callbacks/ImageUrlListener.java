package app.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddImageDialog;

import app.data.task.MultiTaskCallable;
import app.rx.disposables.Disposable;
import app.rx.single.CallableSingle;
import app.scheduler.IoScheduler;
import app.scheduler.android.MainSchedulers;

public class ImageUrlListener implements AddImageDialog.ImageListener {
    public final AddDiaryActivity activity;

    public ImageUrlListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(String url) {
        AddDiaryViewModel vm = (AddDiaryViewModel) activity.viewModel;
        MultiTaskCallable callable = new MultiTaskCallable(url);
        // The callable built from the url runs on the IO scheduler. The result goes to
        // DispatchConsumer on the main thread, and errors go to ReportingErrorConsumer.
        Disposable disposable = new CallableSingle<>(callable)
           .subscribeOn(IoScheduler.INSTANCE)
           .observeOn(MainSchedulers.mainThread())
           .subscribe(new DispatchConsumer(vm), ReportingErrorConsumer.INSTANCE);
        // The subscription is kept with the view model's disposables.
        vm.getDisposables().add(disposable);
    }
}
