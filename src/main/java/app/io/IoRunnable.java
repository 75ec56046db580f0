package app.io;

import java.io.IOException;

/**
 * Like Runnable, but the body may throw IOException to its caller.
 */
@FunctionalInterface
public interface IoRunnable {
    /** Run a task that may throw {@link IOException}. */
    void run() throws IOException;
}
