/*
 * Carries one fare breakdown row as Gson reads it from an element of PaymentDetailFetchOut's
 * "response" array: trip, pickup and dropoff text, distance and duration, base and remaining
 * distance with their charges, duration, driver and night charges, coupon details, tax and total.
 * All values are Strings holding the reply's text, so numbers must be parsed before use, and a
 * missing key leaves its field null. The class stores and returns values only and checks or
 * computes nothing.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailgettersetter_out {
    @Expose
    @SerializedName("trip")
    private String trip;

    @Expose
    @SerializedName("pickup")
    private String pickup;


    @Expose
    @SerializedName("dropoff")
    private String dropoff;

    @Expose
    @SerializedName("kms")
    private String kms;
    @Expose
    @SerializedName("duration")
    private String duration;
    /**
     * base_km and base_km_charges form one pair and remaining_kms and remaining_kms_charges
     * another; each charge is a separate key in the reply, not computed here from the distance
     * beside it.
     */
    @Expose
    @SerializedName("base_km")
    private String base_km;
    @Expose
    @SerializedName("base_km_charges")
    private String base_km_charges;

    @Expose
    @SerializedName("remaining_kms")
    private String remaining_kms;
    @Expose
    @SerializedName("remaining_kms_charges")
    private String remaining_kms_charges;
    /**
     * duration_charges is read as its own key; it is not derived from duration.
     */
    @Expose
    @SerializedName("duration_charges")
    private String duration_charges;
    @Expose
    @SerializedName("coupon_code")
    private String coupon_code;
    @Expose
    @SerializedName("coupon_applied")
    private String coupon_applied;
    @Expose
    @SerializedName("coupon_price")
    private String coupon_price;
    /**
     * Tax arrives under the key "tax", whereas the rental row uses "gst"; code that shows both
     * kinds of row has to read them through different getters.
     */
    @Expose
    @SerializedName("tax")
    private String tax;
    /**
     * Driver and night charges are further separate amounts; whether total already includes them
     * depends on the reply, since total is copied as sent.
     */
    @Expose
    @SerializedName("driver_charges")
    private String driver_charges;
    @Expose
    @SerializedName("night_charges")
    private String night_charges;
    /**
     * total is taken from the reply and never recomputed, so it can be shown directly without
     * summing the fields above.
     */
    @Expose
    @SerializedName("total")
    private String total;

    public String getBase_km() {
        return base_km;
    }

    public String getBase_km_charges() {
        return base_km_charges;
    }

    public String getCoupon_applied() {
        return coupon_applied;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getDriver_charges() {
        return driver_charges;
    }

    public String getDropoff() {
        return dropoff;
    }

    public String getDuration() {
        return duration;
    }

    public String getDuration_charges() {
        return duration_charges;
    }

    public String getKms() {
        return kms;
    }

    public String getNight_charges() {
        return night_charges;
    }

    public String getPickup() {
        return pickup;
    }

    public String getRemaining_kms() {
        return remaining_kms;
    }

    public String getRemaining_kms_charges() {
        return remaining_kms_charges;
    }

    public String getTax() {
        return tax;
    }

    public String getTotal() {
        return total;
    }

    public String getTrip() {
        return trip;
    }

    public void setBase_km(String base_km) {
        this.base_km = base_km;
    }

    public void setBase_km_charges(String base_km_charges) {
        this.base_km_charges = base_km_charges;
    }

    public void setCoupon_applied(String coupon_applied) {
        this.coupon_applied = coupon_applied;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setDriver_charges(String driver_charges) {
        this.driver_charges = driver_charges;
    }

    public void setDropoff(String dropoff) {
        this.dropoff = dropoff;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDuration_charges(String duration_charges) {
        this.duration_charges = duration_charges;
    }

    public void setKms(String kms) {
        this.kms = kms;
    }

    public void setNight_charges(String night_charges) {
        this.night_charges = night_charges;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public void setRemaining_kms(String remaining_kms) {
        this.remaining_kms = remaining_kms;
    }

    public void setRemaining_kms_charges(String remaining_kms_charges) {
        this.remaining_kms_charges = remaining_kms_charges;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }


}
