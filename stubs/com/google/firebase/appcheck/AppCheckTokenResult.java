package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class AppCheckTokenResult {
}
