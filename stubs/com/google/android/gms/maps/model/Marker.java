/*
 * Stand-in for the Google Maps SDK (play-services-maps; its map cannot render here): a marker that
 * GoogleMap.addMarker placed; it knows where it stands.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
