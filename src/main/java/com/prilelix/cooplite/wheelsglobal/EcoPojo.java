/*
 * Gson target for one cab's fare breakdown: the base fare, the approximate total, GST, night
 * charges, the driver allowance, extra-km and extra-minute rates, capacity and two duration
 * values. All ten values arrive as text, and each stays null when its key is missing.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcoPojo {
    @SerializedName("extra_min")
    @Expose
    private String extra_min;
    @SerializedName("gst")
    @Expose
    private String gst;
    /**
     * Both "duration" and "ride_duration" are read. Each getter returns only its own key, so a
     * caller must use the one that its answer fills.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("approx")
    @Expose
    private String approx;
    @SerializedName("base_fare")
    @Expose
    private String base_fare;
    @SerializedName("night_charges")
    @Expose
    private String night_charges;
    @SerializedName("ride_duration")
    @Expose
    private String ride_duration;
    @SerializedName("driver_allowance")
    @Expose
    private String driver_allowance;
    @SerializedName("capacity")
    @Expose
    private String capacity;
    @SerializedName("extra_km")
    @Expose
    private String extra_km;

    public String getExtra_min() {
        return extra_min;
    }

    public String getGst() {
        return gst;
    }

    public String getDuration() {
        return duration;
    }

    public String getApprox() {
        return approx;
    }

    public String getBase_fare() {
        return base_fare;
    }

    public String getNight_charges() {
        return night_charges;
    }

    public String getRide_duration() {
        return ride_duration;
    }

    public String getDriver_allowance() {
        return driver_allowance;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getExtra_km() {
        return extra_km;
    }
}
