package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In (play-services-auth, a sign-in service that is not rebuilt here):
 * the account that the user signs in with is kept in the app's own preferences, so there is an
 * account once the user signs in and none after sign-out. Only the members the app calls.
 */
public final class GoogleSignIn {
    static final String PREFS = "google_sign_in";
    static final String EXTRA_EMAIL = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString("email", null);
        return email == null ? null : new GoogleSignInAccount(email, prefs.getString("displayName", null));
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * Reads the result of the sign-in intent: the chosen account, or a cancelled sign-in when
     * the intent carries none.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        Context context = GoogleSignInClient.lastContext;
        GoogleSignInAccount account = new GoogleSignInAccount(email, email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
        if (context != null) {
            prefs(context).edit().putString("email", account.getEmail())
                    .putString("displayName", account.getDisplayName()).apply();
        }
        return Tasks.forResult(account);
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
