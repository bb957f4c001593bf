/*
 * Gson model for a fare breakdown: twelve string fields, each bound by @SerializedName to a
 * snake_case JSON key, with a getter and setter per field and a toString that prints every value.
 * Gson fills the fields directly, so the getter and setter names play no part in parsing and can
 * be renamed without changing what is read.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcoPojoRound {
    @SerializedName("extra_min")
    @Expose
    private String extraMin;
    @SerializedName("gst")
    @Expose
    private String gst;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("approx")
    @Expose
    private String approx;
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("base_fare_rem")
    @Expose
    private String baseFareRem;
    @SerializedName("night_charges")
    @Expose
    private String nightCharges;
    @SerializedName("driver_allowance")
    @Expose
    private String driverAllowance;
    @SerializedName("capacity")
    @Expose
    private String capacity;
    @SerializedName("extra_km")
    @Expose
    private String extraKm;
    @SerializedName("base_fare_km")
    @Expose
    private String baseFareKm;
    @SerializedName("rem_km")
    @Expose
    private String remKm;

    /**
     * Accessor names follow the JSON keys (getExtra_min for "extra_min") rather than the camelCase
     * field names.
     */
    public String getExtra_min() {
        return extraMin;
    }

    public void setExtra_min(String extraMin) {
        this.extraMin = extraMin;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getApprox() {
        return approx;
    }

    public void setApprox(String approx) {
        this.approx = approx;
    }

    public String getBase_fare() {
        return baseFare;
    }

    public void setBase_fare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getBase_fare_rem() {
        return baseFareRem;
    }

    public void setBase_fare_rem(String baseFareRem) {
        this.baseFareRem = baseFareRem;
    }

    public String getNight_charges() {
        return nightCharges;
    }

    public void setNight_charges(String nightCharges) {
        this.nightCharges = nightCharges;
    }

    public String getDriver_allowance() {
        return driverAllowance;
    }

    public void setDriver_allowance(String driverAllowance) {
        this.driverAllowance = driverAllowance;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getExtra_km() {
        return extraKm;
    }

    public void setExtra_km(String extraKm) {
        this.extraKm = extraKm;
    }

    public String getBase_fare_km() {
        return baseFareKm;
    }

    public void setBase_fare_km(String baseFareKm) {
        this.baseFareKm = baseFareKm;
    }

    public String getRem_km() {
        return remKm;
    }

    public void setRem_km(String remKm) {
        this.remKm = remKm;
    }

    /**
     * Labels each value with its JSON key name and wraps it in single quotes; a null field prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "EcoPojoRound{" +
                "extra_min='" + extraMin + '\'' +
                ", gst='" + gst + '\'' +
                ", duration='" + duration + '\'' +
                ", approx='" + approx + '\'' +
                ", base_fare='" + baseFare + '\'' +
                ", base_fare_rem='" + baseFareRem + '\'' +
                ", night_charges='" + nightCharges + '\'' +
                ", driver_allowance='" + driverAllowance + '\'' +
                ", capacity='" + capacity + '\'' +
                ", extra_km='" + extraKm + '\'' +
                ", base_fare_km='" + baseFareKm + '\'' +
                ", rem_km='" + remKm + '\'' +
                '}';
    }
}
