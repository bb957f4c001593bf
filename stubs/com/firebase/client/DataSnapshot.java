/*
 * Stand-in for the old Firebase client for Android (com.firebase.client): the data at one path of
 * the in-memory database when it was read.
 */
package com.firebase.client;

import com.google.gson.Gson;

public class DataSnapshot {

    private final com.google.firebase.database.DataSnapshot snapshot;

    DataSnapshot(com.google.firebase.database.DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public boolean exists() {
        return snapshot.exists();
    }

    public String getKey() {
        return snapshot.getKey();
    }

    /** The data as an object of the class, its fields filled from the keys of the same names. */
    public <T> T getValue(Class<T> valueType) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(snapshot.getValue()), valueType);
    }
}
