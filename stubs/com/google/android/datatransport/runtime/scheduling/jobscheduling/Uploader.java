package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for Firebase's data transport library (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class Uploader {
    public static Object b(Uploader uploader, TransportContext context) {
        return null;
    }

    public static Object c(Uploader uploader, java.util.Map<?, ?> map) {
        return null;
    }

    public static Object d(Uploader uploader, TransportContext context) {
        return null;
    }

    public static Object g(Uploader uploader, Iterable<?> events) {
        return null;
    }

    public static Object i(Uploader uploader) {
        return null;
    }
}
