package utils;

import app.application.App2;

/** The app's string and string-array resources, read through the application context. */
public final class ArrayResources {
    private ArrayResources() {
    }

    public static String getString(int resId) {
        return App2.appContext.getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return App2.appContext.getResources().getStringArray(resId);
    }
}
