/*
 * Holds one rental plan's fare fields for Gson. Each field is filled from the JSON key named in
 * its @SerializedName, and @Expose marks it for a Gson instance set to include only annotated
 * fields. Values stay as strings, so a JSON number such as 120 arrives as the text "120". Gson
 * sets fields directly, so the getters and setters serve other code.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class RentalPlus {

    /**
     * The Java name differs from the JSON key and Gson matches on "base_fare", so renaming the
     * field keeps the mapping, while changing the annotation changes which key is read.
     */
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getApprox() {
        return approx;
    }

    public void setApprox(String approx) {
        this.approx = approx;
    }

    @SerializedName("approx")
    @Expose
    private String approx;
    @SerializedName("capacity")
    @Expose
    private String capacity;
    @SerializedName("extra_km")
    @Expose
    private String extra_km;
    @SerializedName("extra_min")
    @Expose
    private String extra_min;

    public String getExtra_min() {
        return extra_min;
    }

    public void setExtra_min(String extra_min) {
        this.extra_min = extra_min;
    }

    public void setExtra_km(String extra_km) {
        this.extra_km = extra_km;
    }


    /**
     * 
     * @return
     *     The baseFare
     */
    public String getBaseFare() {
        return baseFare;
    }

    /**
     * 
     * @param baseFare
     *     The base_fare
     */
    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    /**
     * 
     * @return
     *     The capacity
     */
    public String getCapacity() {
        return capacity;
    }

    /**
     * 
     * @param capacity
     *     The capacity
     */
    public void setCapacity(String capacity) {
        this.capacity = capacity;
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

}
