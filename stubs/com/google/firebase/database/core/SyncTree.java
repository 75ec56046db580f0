package com.google.firebase.database.core;

/**
 * Stand-in for Firebase Realtime Database (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class SyncTree {
    public static Object a(SyncTree tree, com.google.firebase.database.core.view.QuerySpec query) {
        return null;
    }
}
