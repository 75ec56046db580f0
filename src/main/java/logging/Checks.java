/*
 * Writes a message to Android's debug log under the given tag.
 */
package logging;

import android.util.Log;

/** Debug log lines. */
public final class Checks {
    private Checks() {
    }

    public static void log(String message, String tag) {
        // The arguments arrive as message then tag, and here they are swapped into Log.d's
        // tag-first order.
        Log.d(tag, message);
    }
}
