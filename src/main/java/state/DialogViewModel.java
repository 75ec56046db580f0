/*
 * A dialog's arguments as an untyped map: values are put in as any type and cast on the way out.
 */
package state;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/** Holds a dialog's arguments across configuration changes. */
public class DialogViewModel extends ViewModel {
    private final Map<String, Object> args = new HashMap<>();

    public <T> void putArg(String key, T value) {
        // A null value removes the key, so getArg returns null both for unset keys and for keys
        // set to null.
        if (value != null) {
            args.put(key, value);
        } else {
            args.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getArg(String key) {
        return (T) args.get(key);
    }

    public void putArgs(Map<String, Object> values) {
        // Entries are copied as given, nulls included, unlike in putArg.
        args.putAll(values);
    }
}
