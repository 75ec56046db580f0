package com.google.firebase.database.core;

/**
 * Stand-in for Firebase Realtime Database (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class Context {
    public static void a(TokenProvider tokenProvider, java.util.concurrent.ScheduledExecutorService executor, boolean forceRefresh,
                         com.google.firebase.database.connection.ConnectionTokenProvider.GetTokenCallback callback) {
    }
}
