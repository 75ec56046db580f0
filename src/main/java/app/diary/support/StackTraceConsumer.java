/*
 * Shared RxJava error consumers. Every instance prints the Throwable's stack trace whatever its
 * type code, since the switch has only a default branch. defaultLogger is the error handler for
 * the home widget's diary query.
 */
package app.diary.support;

public final class StackTraceConsumer implements io.reactivex.functions.Consumer {

    public static final StackTraceConsumer defaultLogger = new StackTraceConsumer(0);
    public static final StackTraceConsumer secondLogger = new StackTraceConsumer(1);
    public static final StackTraceConsumer thirdLogger = new StackTraceConsumer(2);

    public final int type;

    public StackTraceConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object p0) {
        switch (type) {
            default: ((Throwable) p0).printStackTrace();
        }
    }
}
