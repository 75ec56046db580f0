package com.google.firebase.inappmessaging.internal.injection.modules;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class TransportClientModule {
    public static byte[] a(byte[] bytes) {
        return bytes;
    }
}
