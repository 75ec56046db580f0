package ui;

/**
 * Told that a PDF export has ended (DispatchCallback kind 2).
 */
public interface CompletionListener {
    void onComplete();
}
