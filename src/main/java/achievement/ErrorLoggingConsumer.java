/*
 * Reactive consumer whose behavior depends on kind: kind 1 ignores its value and calls
 * SyncManager.syncOnWifi, and every other kind prints the received Throwable's stack trace.
 */
package achievement;

import app.diary.support.SyncManager;

/**
 * Consumer that prints a received error, or starts a sync for kind 1.
 */
public final class ErrorLoggingConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    /**
     * Kinds 0, 2, 3 and 4 behave identically in accept().
     */
    public static final ErrorLoggingConsumer ERROR_PRINTER = new ErrorLoggingConsumer(0);
    public static final ErrorLoggingConsumer INIT_SYNCER = new ErrorLoggingConsumer(1);
    public static final ErrorLoggingConsumer ERROR_PRINTER_B = new ErrorLoggingConsumer(2);
    public static final ErrorLoggingConsumer ERROR_PRINTER_C = new ErrorLoggingConsumer(3);
    public static final ErrorLoggingConsumer ERROR_PRINTER_D = new ErrorLoggingConsumer(4);

    public ErrorLoggingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1 -> SyncManager.syncOnWifi();
            // A value that is not a Throwable throws ClassCastException here.
            default -> ((Throwable) obj).printStackTrace();
        }
    }
}
