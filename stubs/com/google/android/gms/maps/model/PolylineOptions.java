/*
 * Stand-in for the Google Maps SDK (play-services-maps; its map cannot render here): a line's
 * points, width and colour. Nothing is drawn, so nothing is kept.
 */
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
