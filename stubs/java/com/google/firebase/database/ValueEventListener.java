// Stand-in for Firebase Realtime Database's ValueEventListener (a server): callback for a one-time read.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
