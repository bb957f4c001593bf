/*
 * Gson model of an availability reply: show_cabs is kept as raw text, and the array under the JSON
 * key "Details" fills the drivers list. A reply without that key makes getDrivers return null
 * rather than an empty list.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoAvailabilty
{
    @Expose
    @SerializedName("show_cabs")
    private String show_cabs;

    @Expose
    @SerializedName("Details")
    private List<DriverAvailabilitygettersetter> drivers;

    public String getShow_cabs ()
    {
        return show_cabs;
    }

    public void setShow_cabs (String show_cabs)
    {
        this.show_cabs = show_cabs;
    }

    public List<DriverAvailabilitygettersetter> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<DriverAvailabilitygettersetter> drivers) {
        this.drivers = drivers;
    }
}
