package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class ImpressionStorageClient {
    public static void b(ImpressionStorageClient client, Throwable error) {
    }

    public static Object c(ImpressionStorageClient client, com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList impressions) {
        return null;
    }

    public static void d(ImpressionStorageClient client, com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList impressions) {
    }

    public static Object e(ImpressionStorageClient client, com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList impressions) {
        return null;
    }

    public static Object f(ImpressionStorageClient client, java.util.HashSet<?> ids, com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList impressions) {
        return null;
    }
}
