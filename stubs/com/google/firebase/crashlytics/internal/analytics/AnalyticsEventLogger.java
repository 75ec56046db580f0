package com.google.firebase.crashlytics.internal.analytics;

/**
 * Stand-in for Firebase Crashlytics (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public interface AnalyticsEventLogger {
    void logEvent(String name, android.os.Bundle params);
}
