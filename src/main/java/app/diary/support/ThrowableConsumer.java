/*
 * Shared RxJava error consumers chosen by type code. Codes 0 to 2 print the stack trace, and code
 * 3, fallbackLogger, hands the Throwable to DisplayCallbacksImpl.d. firstLogger is the error
 * handler of AudioRecorder's timer.
 */
package app.diary.support;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

public final class ThrowableConsumer implements io.reactivex.functions.Consumer {
    public static final ThrowableConsumer firstLogger = new ThrowableConsumer(0);
    public static final ThrowableConsumer secondaryLogger = new ThrowableConsumer(1);
    public static final ThrowableConsumer tertiaryLogger = new ThrowableConsumer(2);
    public static final ThrowableConsumer fallbackLogger = new ThrowableConsumer(3);

    public final int type;

    public ThrowableConsumer(int type) {
        this.type = type;
    }

    /**
     * Every branch casts the value to Throwable, so these consumers fit only as onError handlers.
     */
    @Override
    public final void accept(Object p0) {
        switch (type) {
            case 0: ((Throwable) p0).printStackTrace();
            break;
            case 1: ((Throwable) p0).printStackTrace();
            break;
            case 2: ((Throwable) p0).printStackTrace();
            break;
            default: DisplayCallbacksImpl.d((Throwable) p0);
        }
    }
}
