package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class CampaignCacheClient {
    public static void b(CampaignCacheClient client, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
    }

    public static boolean c(CampaignCacheClient client, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
        return false;
    }

    public static void d(CampaignCacheClient client, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
    }

    public static void e(CampaignCacheClient client, Throwable error) {
    }
}
