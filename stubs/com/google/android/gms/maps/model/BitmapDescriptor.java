/*
 * Stand-in for the Google Maps SDK (play-services-maps; its map cannot render here): a marker's
 * image. Nothing is drawn, so it holds nothing.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
