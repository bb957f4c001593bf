/*
 * Stand-in for MapRipple (com.arsy.maps_library, not served here): the ripple drawn on the map while a
 * ride is searched for. CheckTheRide only stops it when it closes.
 */
package com.arsy.maps_library;

public class MapRipple {

    public void stopRippleMapAnimation() {
    }
}
