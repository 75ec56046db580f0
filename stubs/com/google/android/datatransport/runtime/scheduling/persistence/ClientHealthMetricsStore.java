package com.google.android.datatransport.runtime.scheduling.persistence;

/**
 * Stand-in for Firebase's data transport library (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
