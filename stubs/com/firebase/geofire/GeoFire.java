/*
 * Stand-in for GeoFire 3 for Android (geofire-android, not served here): keeps points under a
 * reference of the (stand-in) Firebase database, each key as {"l": [latitude, longitude]} (the real
 * library adds a geohash "g" to search by; this one measures every point instead), and makes queries
 * for the points around a centre.
 */
package com.firebase.geofire;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.Arrays;
import java.util.Collections;

public class GeoFire {

    public interface CompletionListener {
        void onComplete(String key, DatabaseError error);
    }

    final DatabaseReference databaseReference;

    public GeoFire(DatabaseReference databaseReference) {
        this.databaseReference = databaseReference;
    }

    /** Writes the point at once; the listener, if any, is told on the main thread, later. */
    public void setLocation(final String key, GeoLocation location, final CompletionListener completionListener) {
        databaseReference.child(key).setValue(Collections.singletonMap("l", Arrays.asList(location.latitude, location.longitude)));
        if (completionListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    completionListener.onComplete(key, null);
                }
            });
        }
    }

    /** The points within radius kilometres of center. */
    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(this, center, radius);
    }
}
