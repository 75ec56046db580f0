/*
 * Answers the export dialog's choices for AddDiaryActivity. PDF and text exports first request the
 * storage write permission; the grant result and any error go to two consumers, and the
 * subscription is added to the view model's disposables so it can be disposed with them. External
 * export only closes the dialog.
 */
package app.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ExportDialog;

import app.diary.support.ActionConsumer;
import permission.PermissionRequester;
import io.reactivex.disposables.Disposable;

public class ExportDialogListener implements ExportDialog.ExportListener {
    public final AddDiaryActivity activity;

    public ExportDialogListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPdfExport() {
        Disposable disposable = PermissionRequester.forActivity(activity).request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new achievement.ResultConsumer(this),
                        new achievement.DispatchConsumer(this));
        activity.viewModel.getDisposables().add(disposable);
    }

    @Override
    public void onExternalExport() {
        activity.closeDialog();
    }

    @Override
    public void onTxtExport() {
        Disposable disposable = PermissionRequester.forActivity(activity).request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new ActionResultHandler(this),
                        new ActionConsumer(this));
        activity.viewModel.getDisposables().add(disposable);
    }
}
