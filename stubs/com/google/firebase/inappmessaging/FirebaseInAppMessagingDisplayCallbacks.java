package com.google.firebase.inappmessaging;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
    }

    enum InAppMessagingErrorReason {
    }
}
