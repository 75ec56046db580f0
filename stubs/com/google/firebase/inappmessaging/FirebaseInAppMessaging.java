package com.google.firebase.inappmessaging;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class FirebaseInAppMessaging {
    public static void a(FirebaseInAppMessaging messaging, com.google.firebase.inappmessaging.model.TriggeredInAppMessage message) {
    }

    public static void b(String message) {
    }
}
