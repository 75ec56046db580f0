package com.google.firebase;

/**
 * Stand-in for Firebase's common runtime, whose internal members the merged callback classes name: only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class FirebaseCommonRegistrar {
    public static String b(android.content.Context context) {
        return null;
    }

    public static String c(android.content.Context context) {
        return null;
    }

    public static String d(android.content.Context context) {
        return null;
    }
}
