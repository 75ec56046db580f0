package app.diary.support;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.karumi.dexter.Dexter;

import androidx.core.content.ContextCompat;
import errors.UploadError;
import io.reactivex.functions.Consumer;
import pdfexport.ExportPermissionListener;
import pdfexport.PdfConverter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Receives the rendered layout of the exported entries and turns it into a PDF. It sets up a
 * PdfConverter.Builder with that single view, a fixed temp file name and an export folder, and
 * wires PdfExportCallback to save the result under the user's file name. It then exports at once
 * if both storage permissions are held, or asks for them first through Dexter.
 */
public final class ExportLayoutConsumer implements Consumer {
    public final Context context;
    public final ExportHelper.ExportCallback callback;
    public final String fileName;

    public ExportLayoutConsumer(Context context, ExportHelper.ExportCallback exportCallback, String str) {
        this.context = context;
        this.callback = exportCallback;
        this.fileName = str;
    }

    @Override
    public final void accept(Object obj) {
        Context context = this.context;
        ExportHelper.ExportCallback callback = this.callback;
        String fileName = this.fileName;
        LinearLayout layout = (LinearLayout) obj;
        PdfConverter.Builder builder = new PdfConverter.Builder();
        builder.context = context;
        // ready stays 1 only when a context exists and both storage permissions are granted.
        int ready = 1;
        View[] views = {layout};
        builder.views = new ArrayList<>(Arrays.asList(views));
        // The PDF gets a fixed temp name; the user's name is applied only when PdfExportCallback
        // copies it into shared storage.
        builder.fileName = "temp_export";
        builder.directoryName = "Exported";
        builder.openAfterExport = false;
        PdfExportCallback exportCallback = new PdfExportCallback(callback, context, fileName);
        builder.callback = exportCallback;
        Context builderContext = builder.context;
        if (builderContext == null) {
            // A missing context is reported through the same callback as any other export error.
            exportCallback.onError(new UploadError("Context is null"));
            ready = 0;
        } else if (ContextCompat.checkSelfPermission(builderContext, "android.permission.READ_EXTERNAL_STORAGE") != 0
                || ContextCompat.checkSelfPermission(builderContext, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // A check result other than 0 (PERMISSION_GRANTED) for either permission sends the
            // flow to the Dexter request.
            ready = 0;
        }
        if (ready != 0) {
            builder.export();
        } else {
            // storage permissions are requested first, the export starts from the permission listener
            Dexter.withContext(builder.context)
                    .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE").withListener(new ExportPermissionListener(builder))
                    .withErrorListener(new CallbackAdapter(builder)).check();
        }
    }
}
