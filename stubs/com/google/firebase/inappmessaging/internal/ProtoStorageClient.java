package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class ProtoStorageClient {
    public static Object a(ProtoStorageClient client, com.google.protobuf.AbstractMessageLite<?, ?> message) {
        return null;
    }

    public static Object b(ProtoStorageClient client, com.google.protobuf.Parser<?> parser) {
        return null;
    }
}
