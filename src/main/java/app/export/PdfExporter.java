package app.export;

import io.reactivex.disposables.Disposable;
import ui.CompletionListener;

/**
 * Holds what a PDF export hands to its final step (DispatchCallback kind 2): the running task's
 * disposable, cancelled once the document is closed, and the listener told that the export ended.
 */
public final class PdfExporter {

    public static class ErrorCallback {
        public Disposable disposable;
        public CompletionListener listener;
    }
}
