package app.callbacks;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

/**
 * Error consumers: the first two print the stack trace, the last hands the error to the in-app messaging stream.
 */
public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;

    /**
     * These are shared instances whose only state is kind. PRINT_ERROR and PRINT_ERROR_DEBUG
     * behave the same.
     */
    public static final ErrorConsumer PRINT_ERROR = new ErrorConsumer(0);
    public static final ErrorConsumer PRINT_ERROR_DEBUG = new ErrorConsumer(1);
    public static final ErrorConsumer LOG_ERROR = new ErrorConsumer(2);

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {

        switch (kind) {
            case 0:
                ((Throwable) o).printStackTrace();
                break;
            case 1:
                ((Throwable) o).printStackTrace();
                break;
            // default covers LOG_ERROR and any kind other than 0 or 1 passed to the public
            // constructor.
            default:
                InAppMessageStreamManager.j((Throwable) o);
                break;
        }
    }
}
