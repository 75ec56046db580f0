/* Stand-in for Firebase Realtime Database (com.google.firebase.database), which is not served: the database is empty, so every read reports no such node. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
