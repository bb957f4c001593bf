/*
 * Stand-in for the old Firebase client for Android (com.firebase.client, firebase-client-android),
 * which can reach no database here: a path in the project's database, the same in-memory one that
 * the com.google.firebase.database stand-in holds (every address here is that one database). A write
 * happens at once; a single-value listener is told on the main thread, later, as the real client
 * delivers its events.
 */
package com.firebase.client;

import android.content.Context;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Firebase {

    private final DatabaseReference reference;

    /** The root of the database at this address. */
    public Firebase(String url) {
        this(FirebaseDatabase.getInstance().getReference());
    }

    private Firebase(DatabaseReference reference) {
        this.reference = reference;
    }

    public static void setAndroidContext(Context context) {
    }

    public Firebase child(String pathString) {
        return new Firebase(reference.child(pathString));
    }

    public void setValue(Object value) {
        reference.setValue(value);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        reference.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                listener.onDataChange(new DataSnapshot(snapshot));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // never called: the in-memory database does not fail
            }
        });
    }
}
