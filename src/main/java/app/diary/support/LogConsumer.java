/*
 * Four shared Consumer instances. Kinds 0 to 2 print a Throwable's stack trace, and kind 3 passes
 * a String to InAppMessageStreamManager.i.
 */
package app.diary.support;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.reactivex.functions.Consumer;

public final class LogConsumer implements Consumer {
    public static final LogConsumer ERROR_LOG_A;
    public static final LogConsumer ERROR_LOG_B;
    public static final LogConsumer ERROR_LOG_C;
    public static final LogConsumer MESSAGE_LOG;

    static {
        ERROR_LOG_A = new LogConsumer(0);
        ERROR_LOG_B = new LogConsumer(1);
        ERROR_LOG_C = new LogConsumer(2);
        MESSAGE_LOG = new LogConsumer(3);
    }

    public final int kind;

    public LogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            case 2:
                ((Throwable) obj).printStackTrace();
                return;
            // Every kind above 2 lands here, and a non-String value throws ClassCastException.
            default:
                InAppMessageStreamManager.i((String) obj);
                return;
        }
    }
}
