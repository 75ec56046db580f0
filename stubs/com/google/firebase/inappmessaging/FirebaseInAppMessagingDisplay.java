package com.google.firebase.inappmessaging;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public interface FirebaseInAppMessagingDisplay {
    void displayMessage(com.google.firebase.inappmessaging.model.InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
