package com.google.firebase.database.android;

/**
 * Stand-in for Firebase Realtime Database (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class AndroidAppCheckTokenProvider {
    public static void b(java.util.concurrent.ExecutorService executor,
                         com.google.firebase.database.core.TokenProvider.TokenChangeListener listener,
                         com.google.firebase.inject.Provider<?> provider) {
    }

    public static void d(AndroidAppCheckTokenProvider tokenProvider, com.google.firebase.inject.Provider<?> provider) {
    }

    public static void e(com.google.firebase.database.core.TokenProvider.GetTokenCompletionListener listener, com.google.firebase.appcheck.AppCheckTokenResult result) {
    }

    public static void f(com.google.firebase.database.core.TokenProvider.GetTokenCompletionListener listener, Exception error) {
    }
}
