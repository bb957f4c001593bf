/*
 * Holds one fare card decoded from JSON by Gson: each field is bound to a snake_case key through
 * @SerializedName, and every value stays a string. Callers must therefore parse numbers themselves
 * and handle null for any key the JSON leaves out. The getters and setters only copy fields;
 * nothing is checked, converted or derived here.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain data holder with no constructor logic; Gson fills the private fields directly, so the
 * field declarations and their keys decide what is read, not the accessors.
 */
public class Eco {


    @Expose
    @SerializedName("base_fare")
    private String baseFare;
    @Expose
    @SerializedName("km_charges")
    private String kmCharges;
    @Expose
    @SerializedName("min_fare")
    private String minFare;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("toll")
    private String toll;
    @Expose
    @SerializedName("parking")
    private String parking;
    @Expose
    @SerializedName("waiting_charge")
    private String waitingCharge;
    @Expose
    @SerializedName("surcharges")
    private String surcharges;
    /**
     * The key is "thresholdvalue" with no underscore, unlike km_threshold below; keys must match
     * the JSON exactly, character for character.
     */
    @Expose
    @SerializedName("thresholdvalue")
    private String thresholdvalue;
    @Expose
    @SerializedName("capacity")
    private String capacity;


    @Expose
    @SerializedName("approx")
    private String approx;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("gst")
    private String gst;


    /**
     * These three fields keep the JSON key spelling as their Java names, and their accessors
     * follow it (getKm_charges_after, getKm_threshold, getRange), so callers must use those exact
     * method names.
     */
    @Expose
    @SerializedName("km_charges_after")
    private String km_charges_after;
    @Expose
    @SerializedName("km_threshold")
    private String km_threshold;
    @Expose
    @SerializedName("range")
    private String range;


    public String getApprox() {
        return approx;
    }

    public void setApprox(String approx) {
        this.approx = approx;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getCapacity() {
        return capacity;

    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * gst has a getter but no setter, so its value comes only from deserialization or stays null.
     */
    public String getGst() {
        return gst;
    }

    public String getKmCharges() {
        return kmCharges;
    }

    public void setKmCharges(String kmCharges) {
        this.kmCharges = kmCharges;
    }

    public String getKm_charges_after() {
        return km_charges_after;
    }

    public void setKm_charges_after(String km_charges_after) {
        this.km_charges_after = km_charges_after;
    }

    public String getKm_threshold() {
        return km_threshold;
    }

    public void setKm_threshold(String km_threshold) {
        this.km_threshold = km_threshold;
    }

    public String getMinFare() {
        return minFare;
    }

    public void setMinFare(String minFare) {
        this.minFare = minFare;
    }

    public String getParking() {
        return parking;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getSurcharges() {
        return surcharges;
    }

    public void setSurcharges(String surcharges) {
        this.surcharges = surcharges;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getThresholdvalue() {
        return thresholdvalue;
    }

    public void setThresholdvalue(String thresholdvalue) {
        this.thresholdvalue = thresholdvalue;
    }

    public String getToll() {
        return toll;
    }

    public void setToll(String toll) {
        this.toll = toll;
    }

    public String getWaitingCharge() {
        return waitingCharge;
    }

    public void setWaitingCharge(String waitingCharge) {
        this.waitingCharge = waitingCharge;
    }

}
