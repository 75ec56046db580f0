/*
 * One Consumer type serves three stream callbacks, chosen by mode. After a diary is saved it
 * refreshes the home widget and requests Wi-Fi sync; it prints errors; and it forwards a Boolean
 * to InAppMessageStreamManager.y. The static instances finishEntry, printError and setFlag fix
 * modes 0, 1 and 2.
 */
package app.data.task;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import app.application.App2;
import app.diary.model.Diary;
import app.diary.support.HomeWidgetUpdater;
import app.diary.support.SyncManager;
import io.reactivex.functions.Consumer;

public final class DiaryResultConsumer implements Consumer
{
    public final static DiaryResultConsumer finishEntry = new DiaryResultConsumer(0);
    public final static DiaryResultConsumer printError = new DiaryResultConsumer(1);
    public final static DiaryResultConsumer setFlag = new DiaryResultConsumer(2);

    public final int mode;

    public DiaryResultConsumer(int mode) {
        this.mode = mode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object value)
    {
        switch (this.mode) {
            case 0: {
                // The saved Diary itself is unused; the arrival of a value is what triggers the
                // refresh and sync.
                Diary data = (Diary)value;
                HomeWidgetUpdater.refreshHomeWidgetData(App2.appContext);
                SyncManager.syncOnWifi();
                break;
            }
            case 1: {
                Throwable error = (Throwable)value;
                error.printStackTrace();
                break;
            }
            default: {
                Boolean result = (Boolean)value;
                InAppMessageStreamManager.y(result);
                break;
            }
        }
    }
}
