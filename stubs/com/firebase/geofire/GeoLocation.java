/*
 * Stand-in for GeoFire 3 for Android (geofire-android, not served here): a point in degrees.
 */
package com.firebase.geofire;

public final class GeoLocation {

    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
