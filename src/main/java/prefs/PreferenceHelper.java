/*
 * Reads and writes app settings in one private SharedPreferences file named after the package,
 * reached through the application context held in App2. get checks that the key exists before
 * reading, so a missing key yields the caller's default rather than a typed zero. put picks the
 * editor method from the runtime type of the value.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.application.App2;

/** The app's settings: typed reads and writes over its default SharedPreferences. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static SharedPreferences getPreferences() {
        // App2.appContext must already be assigned before any setting is read or written.
        Context context = App2.appContext;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The value stored under key read as type, or defaultValue when none is stored. */
    public static <T> T get(String key, T defaultValue, Class<T> type) {
        SharedPreferences preferences = getPreferences();
        // A missing key returns defaultValue even for an unsupported type, because the type check
        // below is reached only for keys that exist.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        Object value;
        // The fallbacks passed to these getters are never used because the key is known to exist;
        // a key stored under another type makes the getter throw ClassCastException.
        if (type == Integer.class) {
            value = preferences.getInt(key, 0);
        } else if (type == Long.class) {
            value = preferences.getLong(key, 0L);
        } else if (type == Boolean.class) {
            value = preferences.getBoolean(key, false);
        } else if (type == Float.class) {
            value = preferences.getFloat(key, 0f);
        } else if (type == String.class) {
            value = preferences.getString(key, null);
        } else {
            throw new IllegalArgumentException("Unsupported preference type " + type);
        }
        return type.cast(value);
    }

    public static <T> T getPreference(String key, T defaultValue, Class<T> type) {
        return get(key, defaultValue, type);
    }

    /** Stores value under key; a null value removes the key. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text, so it reads back
            // only with String.class.
            editor.putString(key, value.toString());
        }
        // apply changes the in-memory values at once and writes the file in the background.
        editor.apply();
    }
}
