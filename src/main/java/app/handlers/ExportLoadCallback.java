/*
 * Reports how an ExportHelper export ended back to an ExportViewModel. Both outcomes clear loading
 * first, then failure posts the generic error string and success posts the resulting Uri to
 * openUri.
 */
package app.handlers;

import android.net.Uri;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.diary.support.ExportHelper;
import errors.UploadError;

public class ExportLoadCallback implements ExportHelper.ExportCallback {
    public final ExportViewModel viewModel;

    public ExportLoadCallback(ExportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(UploadError error) {
        this.viewModel.loading.postValue(false);
        // The UploadError is not inspected, so every failure shows the same message.
        this.viewModel.errorMessage.postValue(R.string.error);
    }

    @Override
    public void onSuccess(Uri uri) {
        this.viewModel.loading.postValue(false);
        this.viewModel.openUri.postValue(uri);
    }
}
