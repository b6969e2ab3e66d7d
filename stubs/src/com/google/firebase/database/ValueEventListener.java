// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served), with only the members the app calls.
package com.google.firebase.database;

/** Receives the value at a location; called on the Android main thread. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
