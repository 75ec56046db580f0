package com.google.firebase.heartbeatinfo;

/**
 * Stand-in for Firebase's common runtime, whose internal members the merged callback classes name: only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class DefaultHeartBeatInfo {
    public static Object b(DefaultHeartBeatInfo info) {
        return null;
    }

    public static Object d(DefaultHeartBeatInfo info, String sdkName) {
        return null;
    }
}
