package app.diary.support;

import android.content.Context;
import android.net.Uri;

import callback.PdfCallback;
import errors.UploadError;
import pdf.PdfPageFile;

/**
 * Bridges the PDF converter's callbacks to an ExportCallback: on completion the generated file is
 * copied into shared storage as fileName plus ".pdf" and the Uri or a failure is reported.
 * Converter errors pass straight through, while start and cancel are ignored.
 */
public class PdfExportCallback extends PdfCallback {
    public final ExportHelper.ExportCallback callback;
    public final Context context;
    public final String fileName;

    public PdfExportCallback(ExportHelper.ExportCallback callback, Context context, String fileName) {
        super(1);
        this.callback = callback;
        this.context = context;
        this.fileName = fileName;
    }


    @Override
    public void onStarted() {

    }

    @Override
    public void onComplete(PdfPageFile pdfPageFile) {
        Uri uri = ExportHelper.saveToMediaStore(context, fileName + ".pdf",
                "application/pdf", pdfPageFile.file);
        if (uri != null) {
            callback.onSuccess(uri);
        } else {
            // A failed save is reported with a null error, so receivers of onError must accept
            // null.
            callback.onError(null);
        }
    }

    @Override
    public void onError(UploadError uploadError) {
        callback.onError(uploadError);
    }

    @Override
    public void onCancelled() {

    }
}
