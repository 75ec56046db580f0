package widget;

import android.appwidget.AppWidgetManager;

import app.application.App2;

/** Home-screen widget state. */
public final class WidgetHelper {
    private WidgetHelper() {
    }

    /** Whether the widget with this id is still placed on the home screen. */
    public static boolean isWidgetAdded(int appWidgetId) {
        if (appWidgetId == 0 || appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return false;
        }
        return AppWidgetManager.getInstance(App2.appContext).getAppWidgetInfo(appWidgetId) != null;
    }
}
