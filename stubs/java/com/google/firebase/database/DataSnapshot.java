// Stand-in for Firebase Realtime Database's DataSnapshot (a server): holds the converted value read at a path.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
