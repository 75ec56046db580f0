/*
 * Three shared RxJava error consumers. The kind code differs for each instance, but accept ignores
 * it and prints the stack trace of the received Throwable in every case.
 */
package app.callbacks;

/**
 * Error consumers that print the stack trace.
 */
public final class StackTraceConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public static final StackTraceConsumer PRINT_TRACE = new StackTraceConsumer(0);
    public static final StackTraceConsumer PRINT_TRACE_DEBUG = new StackTraceConsumer(1);
    public static final StackTraceConsumer PRINT_TRACE_INFO = new StackTraceConsumer(2);

    public StackTraceConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {

        switch (kind) {
            default:
                ((Throwable) o).printStackTrace();
                break;
        }
    }
}
