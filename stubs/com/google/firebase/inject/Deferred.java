package com.google.firebase.inject;

/**
 * Stand-in for Firebase's common runtime, whose internal members the merged callback classes name: only the members that the app's merged callback classes name.
 * It does nothing.
 */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
