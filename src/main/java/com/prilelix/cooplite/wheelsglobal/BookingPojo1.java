/*
 * Gson target for a response with "Details" and "driver" text fields. Each field stays null when
 * its key is absent, and nothing changes it after parsing.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPojo1 {
    @SerializedName("Details")
    @Expose
    private String details;
    @SerializedName("driver")
    @Expose
    private String driver;

    public String getDetails() {
        return details;
    }

    public String getDriver() {
        return driver;
    }
}
