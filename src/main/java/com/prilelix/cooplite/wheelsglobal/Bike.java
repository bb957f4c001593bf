/*
 * Holds one vehicle category's fare details as Gson parses them from JSON. It has the same fifteen
 * String fields and JSON keys as Auto, and plain getters and setters. Every value stays as the
 * text the server sent, and any field whose key is missing stays null. Unlike Auto it has no
 * toString, so printing an instance shows only the default class-and-hash text.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bike {

    @Expose
    @SerializedName("approx")
    private String approx;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("capacity")
    private String capacity;
    @Expose
    @SerializedName("waiting_charge")
    private String waitingCharge;
    @Expose
    @SerializedName("base_fare")
    private String baseFare;
    /**
     * Kept as text like the other charges, so comparing it with a computed fare needs a numeric
     * parse first, and that parse fails on null or on text that is not a number.
     */
    @Expose
    @SerializedName("min_fare")
    private String minFare;
    @Expose
    @SerializedName("km_charges")
    private String kmCharges;
    @Expose
    @SerializedName("toll")
    private String toll;
    @Expose
    @SerializedName("surcharges")
    private String surcharges;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("parking")
    private String parking;
    @Expose
    @SerializedName("gst")
    private String gst;
    @Expose
    @SerializedName("range")
    private String range;
    /**
     * This field and km_charges_after keep the JSON's snake_case names in Java and in their
     * accessor names, unlike the camelCase fields above.
     */
    @Expose
    @SerializedName("km_threshold")
    private String km_threshold;
    @Expose
    @SerializedName("km_charges_after")
    private String km_charges_after;

    public String getApprox() {
        return approx;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getDuration() {
        return duration;
    }

    public String getGst() {
        return gst;
    }

    public String getKmCharges() {
        return kmCharges;
    }

    /**
     * Returns the raw km_charges_after text, or null if the key was absent.
     */
    public String getKm_charges_after() {
        return km_charges_after;
    }

    public String getKm_threshold() {
        return km_threshold;
    }

    public String getMinFare() {
        return minFare;
    }

    public String getParking() {
        return parking;
    }

    public String getRange() {
        return range;
    }

    public String getSurcharges() {
        return surcharges;
    }

    public String getTax() {
        return tax;
    }

    public String getToll() {
        return toll;
    }

    public String getWaitingCharge() {
        return waitingCharge;
    }

    public void setApprox(String approx) {
        this.approx = approx;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setKmCharges(String kmCharges) {
        this.kmCharges = kmCharges;
    }

    public void setKm_charges_after(String km_charges_after) {
        this.km_charges_after = km_charges_after;
    }

    public void setKm_threshold(String km_threshold) {
        this.km_threshold = km_threshold;
    }

    public void setMinFare(String minFare) {
        this.minFare = minFare;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setSurcharges(String surcharges) {
        this.surcharges = surcharges;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setToll(String toll) {
        this.toll = toll;
    }

    public void setWaitingCharge(String waitingCharge) {
        this.waitingCharge = waitingCharge;
    }
}
