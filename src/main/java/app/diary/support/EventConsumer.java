/*
 * Shared RxJava consumers chosen by a type code. Code 0 takes a list of diaries and redraws the
 * home widget, codes 1 and 2 print a Throwable's stack trace, and code 3 hands the Throwable to
 * InAppMessageStreamManager.v.
 */
package app.diary.support;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import java.util.List;

public final class EventConsumer implements io.reactivex.functions.Consumer {

    public static final EventConsumer listConsumer = new EventConsumer(0);
    public static final EventConsumer errorLogger = new EventConsumer(1);
    public static final EventConsumer stackTraceLogger = new EventConsumer(2);
    public static final EventConsumer fatalLogger = new EventConsumer(3);

    public final int type;

    public EventConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object p0) {
        switch (type) {
            // This is the onNext of refreshHomeWidgetData, so the list arrives on the main thread.
            case 0: HomeWidgetUpdater.updateHomeWidget((List) p0);
            break;
            case 1: ((Throwable) p0).printStackTrace();
            break;
            case 2: ((Throwable) p0).printStackTrace();
            break;
            default:
                InAppMessageStreamManager.v((Throwable) p0);
        }
    }
}
