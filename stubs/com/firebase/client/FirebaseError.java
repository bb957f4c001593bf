/*
 * Stand-in for the old Firebase client for Android (com.firebase.client): a failed read or write.
 * The in-memory database never fails, so none is ever made.
 */
package com.firebase.client;

public class FirebaseError {

    private FirebaseError() {
    }
}
