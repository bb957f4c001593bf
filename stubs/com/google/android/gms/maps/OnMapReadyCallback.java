/*
 * Stand-in for the Google Maps SDK (play-services-maps; its map cannot render here): told when the
 * map of a SupportMapFragment is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
