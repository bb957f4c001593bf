/*
 * Stand-in for the old Firebase client for Android (com.firebase.client): told the data at a path
 * once it has been read.
 */
package com.firebase.client;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(FirebaseError error);
}
