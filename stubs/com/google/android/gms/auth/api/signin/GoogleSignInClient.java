package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's client (play-services-auth, not rebuilt here). The sign-in intent
 * carries the device's first Google account (AccountManager), as an account picker would return
 * it; with no such account it carries none and the sign-in reads as cancelled.
 */
public class GoogleSignInClient {
    static Context lastContext;

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
        lastContext = this.context;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length > 0) {
            intent.putExtra(GoogleSignIn.EXTRA_EMAIL, accounts[0].name);
        }
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.prefs(context).edit().clear().apply();
        return Tasks.forResult(null);
    }

    public GoogleSignInOptions getOptions() {
        return options;
    }
}
