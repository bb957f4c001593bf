/*
 * Stand-in for the Firebase Realtime Database (firebase-database, not served here): the app's one
 * project database, held in memory. The code names it under two placeholder addresses and the app
 * name "third", and reads it through the old client too (com.firebase.client), so here every app,
 * address and client shares the one database; it outlives an app that is deleted and made again,
 * as the data on the real service does. Its tree is nested maps; all the references to it share it.
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> root = new LinkedHashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }
}
