package com.google.firebase.platforminfo;

/**
 * Stand-in for Firebase's common runtime, whose internal members the merged callback classes name: only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
