/*
 * Stand-in for the old Places API (play-services-places, not served): a place chosen in the place
 * picker, with the members the app reads.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
