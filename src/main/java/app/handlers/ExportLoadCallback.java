package app.handlers;

import android.net.Uri;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import app.diary.support.ExportHelper;
import m2.v_2;

/**
 * Both outcomes clear loading first. An error then posts R.string.error, and success posts the
 * exported uri to openUri.
 */
public class ExportLoadCallback implements ExportHelper.ExportCallback {
    public final ExportViewModel viewModel;

    public ExportLoadCallback(ExportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(v_2 error) {
        this.viewModel.loading.m(false);
        this.viewModel.errorMessage.m(R.string.error);
    }

    @Override
    public void onSuccess(Uri uri) {
        this.viewModel.loading.m(false);
        this.viewModel.openUri.m(uri);
    }
}
