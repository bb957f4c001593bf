/*
 * Carries one fare breakdown row as Gson reads it from JSON: package, pickup and dropoff text,
 * distance and duration, base and extra charges, coupon details, tax, earning and total. Every
 * value is kept as a String, so a JSON number arrives as its text and callers must parse it before
 * doing sums. The class computes nothing, so total is whatever the reply sent, not a sum of the
 * other fields. A key missing from the reply leaves its field null.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailgettersetterRental {
    /**
     * The JSON key is "package", a reserved word in Java, so the field is named packages and the
     * annotation maps the key to it.
     */
    @Expose
    @SerializedName("package")
    private String packages;

    @Expose
    @SerializedName("pickup")
    private String pickup;


    @Expose
    @SerializedName("dropoff")
    private String dropoff;

    /**
     * Distance and duration are stored exactly as sent; nothing here converts or checks units.
     */
    @Expose
    @SerializedName("kms")
    private String kms;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("base_fare")
    private String base_fare;
    /**
     * extra_km and extra_min pair with extra_km_chrages and extra_min_charges below; each of the
     * four is a separate key and none is derived from another.
     */
    @Expose
    @SerializedName("extra_km")
    private String extra_km;
    @Expose
    @SerializedName("extra_min")
    private String extra_min;

    /**
     * The annotation value must match the reply's key letter for letter; renaming the Java field
     * is harmless, but changing this string breaks the mapping.
     */
    @Expose
    @SerializedName("extra_km_chrages")
    private String extra_km_chrages;
    @Expose
    @SerializedName("extra_min_charges")
    private String extra_min_charges;
    /**
     * coupon_code, coupon_applied and coupon_price arrive as three independent strings; nothing
     * here checks that they agree with each other.
     */
    @Expose
    @SerializedName("coupon_code")
    private String coupon_code;
    @Expose
    @SerializedName("coupon_applied")
    private String coupon_applied;
    @Expose
    @SerializedName("coupon_price")
    private String coupon_price;
    @Expose
    @SerializedName("gst")
    private String gst;
    @Expose
    @SerializedName("earning")
    private String earning;
    @Expose
    @SerializedName("total")
    private String total;

    public String getBase_fare() {
        return base_fare;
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

    public String getDropoff() {
        return dropoff;
    }

    public String getDuration() {
        return duration;
    }

    public String getEarning() {
        return earning;
    }

    public String getExtra_km() {
        return extra_km;
    }

    public String getExtra_km_chrages() {
        return extra_km_chrages;
    }

    public String getExtra_min() {
        return extra_min;
    }

    public String getExtra_min_charges() {
        return extra_min_charges;
    }

    public String getGst() {
        return gst;
    }

    public String getKms() {
        return kms;
    }

    public String getPackages() {
        return packages;
    }

    public String getPickup() {
        return pickup;
    }

    public String getTotal() {
        return total;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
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

    public void setDropoff(String dropoff) {
        this.dropoff = dropoff;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public void setExtra_km(String extra_km) {
        this.extra_km = extra_km;
    }

    public void setExtra_km_chrages(String extra_km_chrages) {
        this.extra_km_chrages = extra_km_chrages;
    }

    public void setExtra_min(String extra_min) {
        this.extra_min = extra_min;
    }

    public void setExtra_min_charges(String extra_min_charges) {
        this.extra_min_charges = extra_min_charges;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setKms(String kms) {
        this.kms = kms;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public void setTotal(String total) {
        this.total = total;
    }


}
