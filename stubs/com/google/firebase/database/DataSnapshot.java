/* Stand-in for Firebase Realtime Database (com.google.firebase.database), which is not served: the database is empty, so every read reports no such node. */
package com.google.firebase.database;

import java.util.Collections;

public final class DataSnapshot {
    private final String key;

    DataSnapshot(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return false;
    }

    public Iterable<DataSnapshot> getChildren() {
        return Collections.emptyList();
    }

    public <T> T getValue(Class<T> valueType) {
        return null;
    }
}
