package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class TestDeviceHelper {
    public void processCampaignFetch(com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
    }
}
