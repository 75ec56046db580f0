/*
 * Receives the outcome of a PDF export: that it started, then completion with the page file, an
 * error or a cancellation. kind is fixed at construction.
 */
package callback;

import errors.UploadError;
import pdf.PdfPageFile;

/**
 * Told how a PdfConverter export went.
 */
public abstract class PdfCallback {
    public final int kind;

    public PdfCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onStarted();

    public abstract void onComplete(PdfPageFile pdfPageFile);

    public abstract void onError(UploadError uploadError);

    public abstract void onCancelled();
}
