/*
 * Reports the end of an export to the diary view model: an error posts the generic error string
 * resource, a success posts the resulting URI to exportUri, and both clear loading.
 */
package app.callbacks;

import android.net.Uri;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.diary.support.ExportHelper;
import errors.UploadError;

public class UploadCallback implements ExportHelper.ExportCallback {
    public final DiaryViewModel viewModel;

    public UploadCallback(DiaryViewModel AddDiaryViewModel) {
        this.viewModel = AddDiaryViewModel;
    }

    @Override
    public void onError(UploadError uploadError) {
        viewModel.errorMessage.postValue(R.string.error);
        viewModel.loading.postValue(false);
    }

    @Override
    public void onSuccess(Uri uri) {
        viewModel.exportUri.postValue(uri);
        viewModel.loading.postValue(false);
    }
}
