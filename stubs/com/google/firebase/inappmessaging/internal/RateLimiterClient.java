package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class RateLimiterClient {
    public static void f(RateLimiterClient client, Throwable error) {
    }

    public static boolean i(RateLimiterClient client, com.google.firebase.inappmessaging.model.RateLimit limit, RateLimitProto.Counter counter) {
        return false;
    }

    public static boolean b(RateLimiterClient client, com.google.firebase.inappmessaging.model.RateLimit limit, RateLimitProto.Counter counter) {
        return false;
    }

    public static void d(RateLimiterClient client, RateLimitProto.RateLimit limit) {
    }

    public static Object e(RateLimiterClient client, com.google.firebase.inappmessaging.model.RateLimit limit, RateLimitProto.RateLimit limits) {
        return null;
    }

    public static void h(RateLimiterClient client, RateLimitProto.RateLimit limit) {
    }
}
