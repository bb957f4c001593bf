/*
 * Stand-in for Places compat (com.google.android.libraries.places:places-compat, not served here):
 * the places a look-up by id found.
 */
package com.google.android.libraries.places.compat;

import java.util.List;

public final class PlaceBufferResponse {

    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = places;
    }

    public int getCount() {
        return places.size();
    }

    public Place get(int position) {
        return places.get(position);
    }

    public void release() {
    }
}
