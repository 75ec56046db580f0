package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class DisplayCallbacksImpl {
    public static Object a(com.google.android.gms.tasks.TaskCompletionSource<?> source) {
        return null;
    }

    public static void b(Throwable error) {
    }

    public static void d(Throwable error) {
    }

    public static void e() {
    }

    public static void g() {
    }

    public static void h(DisplayCallbacksImpl callbacks) {
    }

    public static void j(DisplayCallbacksImpl callbacks, com.google.firebase.inappmessaging.model.Action action) {
    }

    public static void f(DisplayCallbacksImpl callbacks, com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason reason) {
    }

    public static void i(DisplayCallbacksImpl callbacks, com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType type) {
    }
}
