/*
 * Every method ignores its arguments and returns a fixed value: false from the boolean methods,
 * null from the object methods, 0 from q, and nothing from the void ones.
 */
package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class InAppMessageStreamManager {
    public static Object C() {
        return null;
    }

    public static boolean D(Boolean value) {
        return false;
    }

    public static boolean d(InstallationIdResult result) {
        return false;
    }

    public static Object f(InAppMessageStreamManager manager, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
        return null;
    }

    public static void i(String message) {
    }

    public static void j(Throwable error) {
    }

    public static Object l(InAppMessageStreamManager manager, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
        return null;
    }

    public static void p(Throwable error) {
    }

    public static void v(Throwable error) {
    }

    public static void w(Throwable error) {
    }

    public static void x(Throwable error) {
    }

    public static boolean y(Boolean value) {
        return false;
    }

    public static boolean z(Boolean value) {
        return false;
    }

    public static boolean a(InAppMessageStreamManager manager, com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent content) {
        return false;
    }

    public static boolean k(String trigger, com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent content) {
        return false;
    }

    public static Object n(InAppMessageStreamManager manager, Object source,
                           com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList impressions) {
        return null;
    }

    public static int q(com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent left, com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent right) {
        return 0;
    }

    public static void t(Object action, Exception error) {
    }

    public static void u(com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent content, Boolean value) {
    }

    public static void G(io.reactivex.MaybeEmitter<?> emitter, Object result) {
    }
}
