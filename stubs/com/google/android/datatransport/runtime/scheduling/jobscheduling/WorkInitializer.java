package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for Firebase's data transport library (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class WorkInitializer {
    public static Object b(WorkInitializer initializer) {
        return null;
    }
}
