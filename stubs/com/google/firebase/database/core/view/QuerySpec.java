package com.google.firebase.database.core.view;

/**
 * Stand-in for Firebase Realtime Database (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public class QuerySpec {
}
