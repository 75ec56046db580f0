package com.google.firebase.crashlytics.internal.send;

/**
 * Stand-in for Firebase Crashlytics (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class DataTransportCrashlyticsReportSender {
    public static byte[] a(com.google.firebase.crashlytics.internal.model.CrashlyticsReport report) {
        return null;
    }

    public static void b(com.google.android.gms.tasks.TaskCompletionSource<?> source,
                         com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId report, Exception e) {
    }
}
