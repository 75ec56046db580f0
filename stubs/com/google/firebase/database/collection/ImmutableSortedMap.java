package com.google.firebase.database.collection;

/**
 * Stand-in for Firebase Realtime Database (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class ImmutableSortedMap {
    public static class Builder {
        public static Object a(Object key) {
            return key;
        }

        public interface KeyTranslator<C, D> {
            D translate(C key);
        }
    }
}
