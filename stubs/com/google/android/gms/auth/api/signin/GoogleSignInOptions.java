package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Google Sign-In's options (play-services-auth, not rebuilt here): what the sign-in
 * asks for. Only the members the app calls.
 */
public class GoogleSignInOptions {
    /**
     * This stub's default asks for neither e-mail nor profile, unlike Google Sign-In, whose
     * default requests the user's ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new ArrayList<>(), false, false);

    public final List<Scope> scopes;
    public final boolean email;
    public final boolean profile;

    GoogleSignInOptions(List<Scope> scopes, boolean email, boolean profile) {
        this.scopes = scopes;
        this.email = email;
        this.profile = profile;
    }

    public static final class Builder {
        private final List<Scope> scopes;
        private boolean email;
        private boolean profile;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
            email = options.email;
            profile = options.profile;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, email, profile);
        }
    }
}
