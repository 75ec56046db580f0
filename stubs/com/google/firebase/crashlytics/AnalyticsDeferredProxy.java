package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class AnalyticsDeferredProxy {
    public static void a(AnalyticsDeferredProxy proxy, com.google.firebase.inject.Provider<?> provider) {
    }

    public static void b(AnalyticsDeferredProxy proxy, String name, android.os.Bundle params) {
    }

    public static void c(AnalyticsDeferredProxy proxy, com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler handler) {
    }
}
