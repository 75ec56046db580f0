package app.application;

import t8.b_2;

public final class ErrorLogger<T> implements b_2 {
    /**
     * One shared instance serves every use.
     */
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    // Receives a Throwable and ignores it.
    @Override
    public void accept(Object error) {
        // Input that is not a Throwable throws ClassCastException here. Any Throwable is dropped.
        Throwable throwable = (Throwable) error;
    }
}
