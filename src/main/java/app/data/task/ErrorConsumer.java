/*
 * Uses the same mode-switching Consumer pattern. Mode 0 reacts to a Long by requesting Wi-Fi sync,
 * mode 1 prints a Throwable's stack trace, and mode 2 forwards a Throwable to
 * InAppMessageStreamManager.x.
 */
package app.data.task;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import app.diary.support.SyncManager;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer
{
    public final static ErrorConsumer logLong = new ErrorConsumer(0);
    public final static ErrorConsumer printError = new ErrorConsumer(1);
    public final static ErrorConsumer reportError = new ErrorConsumer(2);

    public final int mode;

    public ErrorConsumer(int mode) {
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object value)
    {
        switch (this.mode) {
            case 0: {
                // The Long's value is ignored; any emission, zero included, triggers the sync.
                Long data = (Long)value;
                SyncManager.syncOnWifi();
                break;
            }
            case 1: {
                Throwable error = (Throwable)value;
                error.printStackTrace();
                break;
            }
            default: {
                Throwable error = (Throwable)value;
                InAppMessageStreamManager.x(error);
                break;
            }
        }
    }
}
