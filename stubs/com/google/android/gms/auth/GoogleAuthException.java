package com.google.android.gms.auth;

/** Stand-in for play-services-auth's GoogleAuthException (sign-in service, not rebuilt here). */
public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
