package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging (not served): only the members that the app's merged callback classes name.
 * It does nothing.
 */
public abstract class InAppMessage {
}
