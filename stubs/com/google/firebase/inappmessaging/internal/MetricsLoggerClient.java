package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class MetricsLoggerClient {
    public static void a(MetricsLoggerClient client, com.google.firebase.inappmessaging.model.InAppMessage message, String installationId) {
    }

    public static void c(MetricsLoggerClient client, com.google.firebase.inappmessaging.model.InAppMessage message, String installationId) {
    }

    public static void d(MetricsLoggerClient client, com.google.firebase.inappmessaging.model.InAppMessage message,
                         com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType dismissType, String installationId) {
    }
}
