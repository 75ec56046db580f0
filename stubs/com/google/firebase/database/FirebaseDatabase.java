/* Stand-in for Firebase Realtime Database (com.google.firebase.database), which is not served: the database is empty, so every read reports no such node. */
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
