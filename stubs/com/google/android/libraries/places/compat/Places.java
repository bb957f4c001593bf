/*
 * Stand-in for Places compat (com.google.android.libraries.places:places-compat, not served here):
 * hands out the client that looks places up. The places it knows are held in memory (known); the
 * real service has its own.
 */
package com.google.android.libraries.places.compat;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Places {

    /** The places the stand-in knows (its own: the real service has them). */
    public static final List<Place> known = new CopyOnWriteArrayList<>();

    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient();
    }
}
