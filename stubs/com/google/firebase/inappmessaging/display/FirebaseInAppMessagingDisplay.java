package com.google.firebase.inappmessaging.display;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class FirebaseInAppMessagingDisplay {
    public static void a(FirebaseInAppMessagingDisplay display, android.app.Activity activity,
                         com.google.firebase.inappmessaging.model.InAppMessage message,
                         com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks callbacks) {
    }
}
