/*
 * Renders a list of views into a PDF under the app's files directory, one page per view, using
 * Android's PdfDocument. The caller sets the Builder's public fields before calling export(). If a
 * callback is set, it gets onStarted, then either onComplete with the written file or onError with
 * an UploadError.
 */
package pdfexport;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import callback.PdfCallback;
import errors.UploadError;
import pdf.PdfPageFile;

/**
 * Draws views into a PDF file, one page per view, with Android's PdfDocument.
 */
public final class PdfConverter {

    public static class Builder {
        public Context context;
        public ArrayList<View> views;
        public String fileName;
        public String directoryName;
        public boolean openAfterExport;
        public PdfCallback callback;

        /**
         * Writes the PDF to directoryName/fileName.pdf in the app's files and hands the file to
         * the callback.
         */
        public void export() {
            if (callback != null) {
                callback.onStarted();
            }
            PdfDocument document = new PdfDocument();
            try {
                // The result of mkdirs is not checked. If the folder cannot be made, the
                // FileOutputStream below throws and the error path runs.
                File directory = new File(context.getFilesDir(), directoryName);
                directory.mkdirs();
                File file = new File(directory, fileName + ".pdf");
                // Every page is as wide as the screen. Each view is measured at exactly that width
                // with its height left free, so each page is as tall as its content.
                int width = context.getResources().getDisplayMetrics().widthPixels;
                int height = 0;
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // A view that measures 0 pixels high still gets a 1-pixel page, because
                    // PdfDocument rejects page sizes that are not positive.
                    height = Math.max(1, view.getMeasuredHeight());
                    view.layout(0, 0, width, height);
                    PdfDocument.Page page = document.startPage(
                            new PdfDocument.PageInfo.Builder(width, height, i + 1).create());
                    view.draw(page.getCanvas());
                    document.finishPage(page);
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    document.writeTo(out);
                }
                if (callback != null) {
                    // The height passed here belongs to the last page drawn. It is 0 when the list
                    // of views is empty.
                    callback.onComplete(new PdfPageFile(document, file, width, height));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // String.valueOf turns a null exception message into the text "null".
                reportError(String.valueOf(e.getMessage()));
            } finally {
                // The document is closed on both paths, but only after onComplete or onError has
                // returned.
                document.close();
            }
        }

        public void reportError(String message) {
            if (callback != null) {
                // Does nothing when no callback is set. Otherwise the message is wrapped in an
                // UploadError.
                callback.onError(new UploadError(message));
            }
        }
    }
}
