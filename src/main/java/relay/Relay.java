package relay;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** A screen value that views observe; it can be updated from any thread. */
public class Relay<T> extends MutableLiveData<T> {

    public static <T> Relay<T> create() {
        return new Relay<>();
    }

    /** The value, or defaultValue while none is set. */
    public T getValueOrDefault(T defaultValue) {
        T value = getValue();
        return value != null ? value : defaultValue;
    }

    public T getValueOr(T defaultValue) {
        return getValueOrDefault(defaultValue);
    }

    public T valueOrDefault(T defaultValue) {
        return getValueOrDefault(defaultValue);
    }

    /** Sets the value at once on the main thread, or posts it from another thread. */
    public void update(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public void updateValue(T value) {
        update(value);
    }

    public void emit(T value) {
        update(value);
    }

    public void post(T value) {
        postValue(value);
    }

    /** Tells the observers that the event happened; the value is null. */
    public void call() {
        update(null);
    }
}
