package com.google.android.gms.auth;

import android.content.Context;

/**
 * Stand-in for Google's OAuth token service (play-services-auth, a sign-in service not rebuilt
 * here), called by the Drive client's GoogleAccountCredential: hands out a bearer token for the
 * signed-in account, which the Drive stand-in server (stubs/drivestandin) accepts.
 */
public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        if (accountName == null) {
            throw new GoogleAuthException("No account selected");
        }
        return "standin." + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
