/*
 * Holds a fare quote that Gson fills from JSON: twelve String fields, each bound to the key in its
 * @SerializedName, with plain getters and setters that neither parse nor check. Compared with
 * PlusPojo it has no ride_duration but adds base_fare_rem, base_fare_km and rem_km, and a response
 * without those keys leaves them null. All amounts stay text, and callers convert them before any
 * arithmetic.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlusPojoRound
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

    /**
     * base_fare_rem, base_fare_km and rem_km have no counterpart in PlusPojo; Gson fills them only
     * when the response uses exactly these keys, so a change of spelling on either side leaves
     * them null.
     */
    @Expose
    @SerializedName("base_fare_rem")
    private String base_fare_rem;

    @Expose
    @SerializedName("night_charges")
    private String night_charges;

    @Expose
    @SerializedName("driver_allowance")
    private String driver_allowance;

    @Expose
    @SerializedName("capacity")
    private String capacity;

    @Expose
    @SerializedName("extra_km")
    private String extra_km;

    @Expose
    @SerializedName("base_fare_km")
    private String base_fare_km;


    @Expose
    @SerializedName("rem_km")
    private String rem_km;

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

    public String getBase_fare_km() {
        return base_fare_km;
    }

    public void setBase_fare_km(String base_fare_km) {
        this.base_fare_km = base_fare_km;
    }

    public String getBase_fare_rem() {
        return base_fare_rem;
    }

    public void setBase_fare_rem(String base_fare_rem) {
        this.base_fare_rem = base_fare_rem;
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

    public String getRem_km() {
        return rem_km;
    }

    public void setRem_km(String rem_km) {
        this.rem_km = rem_km;
    }

    @Override
    public String toString() {
        // Lists all twelve fields with each value in single quotes, so an empty string shows as ''
        // and a missing one as 'null'; for example, rem_km "12" prints as rem_km='12'.
        return "PlusPojoRound{" +
                "extra_min='" + extra_min + '\'' +
                ", gst='" + gst + '\'' +
                ", duration='" + duration + '\'' +
                ", approx='" + approx + '\'' +
                ", base_fare='" + base_fare + '\'' +
                ", base_fare_rem='" + base_fare_rem + '\'' +
                ", night_charges='" + night_charges + '\'' +
                ", driver_allowance='" + driver_allowance + '\'' +
                ", capacity='" + capacity + '\'' +
                ", extra_km='" + extra_km + '\'' +
                ", base_fare_km='" + base_fare_km + '\'' +
                ", rem_km='" + rem_km + '\'' +
                '}';
    }
}
