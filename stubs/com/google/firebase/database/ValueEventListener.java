/*
 * Stand-in for the Firebase Realtime Database (firebase-database, not served here): told the data
 * at a path once it has been read.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
