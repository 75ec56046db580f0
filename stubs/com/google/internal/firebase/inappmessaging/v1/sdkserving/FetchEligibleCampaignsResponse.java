package com.google.internal.firebase.inappmessaging.v1.sdkserving;

/**
 * Stand-in for Firebase In-App Messaging's protocol messages (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class FetchEligibleCampaignsResponse {
}
