package app.diary.support;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

/**
 * Builds the Google sign-in options: default sign-in plus email, basic profile and one extra OAuth
 * scope held in REQUESTED_SCOPE.
 */
public class GoogleSignInOptionsFactory {
    private static final String REQUESTED_SCOPE = "=";

    public static GoogleSignInOptions buildSignInOptions(){
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestScopes(new Scope(REQUESTED_SCOPE))
                .build();
    }
}
