/*
 * Orders PlaceModel entries by their great-circle distance from a fixed current location, nearest
 * first.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.android.gms.maps.model.LatLng;

import java.util.Comparator;

public class SortPlaces implements Comparator<PlaceModel> {
    LatLng currentLoc;
    public SortPlaces(LatLng currentLoc) {
        this.currentLoc = currentLoc;
    }

    @Override
    public int compare(PlaceModel o1, PlaceModel o2) {
        // The difference in metres is cast to int, so places closer than a metre apart compare
        // equal; 1200.7 and 1200.2 give 0.
        return (int) (distance(currentLoc.latitude, currentLoc.longitude, o1.latlng.latitude, o1.latlng.longitude) - distance(currentLoc.latitude, currentLoc.longitude, o2.latlng.latitude, o2.latlng.longitude));
    }

    // haversine distance in metres between two points given in degrees
    public double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        return Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2)))*2*6378137;

    }
}
