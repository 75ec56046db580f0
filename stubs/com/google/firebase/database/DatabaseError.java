/* Stand-in for Firebase Realtime Database (com.google.firebase.database), which is not served: the database is empty, so every read reports no such node. */
package com.google.firebase.database;

public final class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
