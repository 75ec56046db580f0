package com.google.internal.firebase.inappmessaging.v1;

/**
 * Stand-in for Firebase In-App Messaging's protocol messages (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class CampaignProto {
    public static class ThickContent {
    }
}
