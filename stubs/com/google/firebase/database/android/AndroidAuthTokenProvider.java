package com.google.firebase.database.android;

/**
 * Stand-in for Firebase Realtime Database (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class AndroidAuthTokenProvider {
    public static void a(AndroidAuthTokenProvider tokenProvider, com.google.firebase.inject.Provider<?> provider) {
    }

    public static void b(com.google.firebase.database.core.TokenProvider.GetTokenCompletionListener listener, com.google.firebase.auth.GetTokenResult result) {
    }

    public static void e(com.google.firebase.database.core.TokenProvider.GetTokenCompletionListener listener, Exception error) {
    }

    public static void f(java.util.concurrent.ExecutorService executor,
                         com.google.firebase.database.core.TokenProvider.TokenChangeListener listener,
                         com.google.firebase.inject.Provider<?> provider) {
    }
}
