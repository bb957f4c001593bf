/*
 * One recent destination, with no setters. Gson stores and reads these fields by their names, so
 * renaming one leaves it null or 0 when older saved lists are read.
 */
package com.prilelix.cooplite.wheelsglobal.database;

/**
 * A recent destination: its name, address and position, as SharedPreference2 keeps it.
 */
public class SearchDestination {

    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public SearchDestination(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
