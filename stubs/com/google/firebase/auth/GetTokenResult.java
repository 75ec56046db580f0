package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class GetTokenResult {
}
