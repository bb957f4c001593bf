/*
 * Gson target for one entry with "latitude", "longitude" and "category". The coordinates arrive as
 * text, so a caller must parse them before using them as numbers.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverAvailabilitygettersetter {
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("category")
    @Expose
    private String category;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCategory() {
        return category;
    }
}
