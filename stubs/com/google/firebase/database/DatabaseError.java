/*
 * Stand-in for the Firebase Realtime Database (firebase-database, not served here): a failed read or
 * write. The in-memory database never fails, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
