package app.failure;

/** Error reporting hooks. */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    /** Told of an error that ended a background task. */
    public interface ErrorCallback {
        void onError(Throwable error);
    }
}
