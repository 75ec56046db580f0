package com.google.firebase.crashlytics.internal;

/**
 * Stand-in for Firebase Crashlytics (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class CrashlyticsNativeComponentDeferredProxy {
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, com.google.firebase.inject.Provider<?> provider) {
    }
}
