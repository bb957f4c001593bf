package com.prilelix.cooplite.wheelsglobal;

import com.google.android.gms.maps.model.LatLng;

/**
 * A driver found near the pickup: its key and where it is.
 */
public class PlaceModel {
    String name;
    LatLng latlng;

    public PlaceModel(String name, LatLng latlng) {
        this.name = name;
        this.latlng = latlng;
    }

    public String getName() {
        return name;
    }
}
