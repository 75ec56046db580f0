/*
 * Serves as the RxJava global error handler that App2 installs at startup; the shared INSTANCE
 * casts each error it receives to Throwable and does nothing more with it.
 */
package app.application;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    // Receives a Throwable and ignores it.
    @Override
    public void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
