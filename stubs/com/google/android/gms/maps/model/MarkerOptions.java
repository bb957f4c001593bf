/*
 * Stand-in for the Google Maps SDK (play-services-maps; its map cannot render here): what a marker
 * is to be. Only the position is kept; the icon and flatness are for drawing, which does not
 * happen here.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
