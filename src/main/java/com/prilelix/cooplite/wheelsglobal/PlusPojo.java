/*
 * Holds one fare quote that Gson reads from JSON: each @SerializedName key fills the String field
 * of the same name, and the getters and setters only read and write those fields, with no parsing
 * or checks. Every value stays text, so amounts such as base_fare or gst must be converted by
 * whoever uses them. A key absent from the response leaves its field null.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlusPojo
{
    @Expose
    @SerializedName("extra_min")
    private String extra_min;

    @Expose
    @SerializedName("gst")
    private String gst;

    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("approx")
    private String approx;

    @Expose
    @SerializedName("base_fare")
    private String base_fare;

    @Expose
    @SerializedName("night_charges")
    private String night_charges;

    /**
     * ride_duration is a separate JSON key from duration, and neither value is computed from the
     * other here.
     */
    @Expose
    @SerializedName("ride_duration")
    private String ride_duration;

    @Expose
    @SerializedName("driver_allowance")
    private String driver_allowance;

    @Expose
    @SerializedName("capacity")
    private String capacity;

    @Expose
    @SerializedName("extra_km")
    private String extra_km;

    public String getApprox() {
        return approx;
    }

    public void setApprox(String approx) {
        this.approx = approx;
    }

    public String getBase_fare() {
        return base_fare;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getDriver_allowance() {
        return driver_allowance;
    }

    public void setDriver_allowance(String driver_allowance) {
        this.driver_allowance = driver_allowance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getExtra_km() {
        return extra_km;
    }

    public void setExtra_km(String extra_km) {
        this.extra_km = extra_km;
    }

    public String getExtra_min() {
        return extra_min;
    }

    public void setExtra_min(String extra_min) {
        this.extra_min = extra_min;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getNight_charges() {
        return night_charges;
    }

    public void setNight_charges(String night_charges) {
        this.night_charges = night_charges;
    }

    public String getRide_duration() {
        return ride_duration;
    }

    public void setRide_duration(String ride_duration) {
        this.ride_duration = ride_duration;
    }

    @Override
    public String toString() {
        // Builds a debug string of all ten fields in declaration order; a null field prints as the
        // word null, so a missing gst gives "gst = null".
        return "ClassPojo [extra_min = "+extra_min+", gst = "+gst+", duration = "+duration+", approx = "+approx+", base_fare = "+base_fare+", night_charges = "+night_charges+", ride_duration = "+ride_duration+", driver_allowance = "+driver_allowance+", capacity = "+capacity+", extra_km = "+extra_km+"]";
    }
}
