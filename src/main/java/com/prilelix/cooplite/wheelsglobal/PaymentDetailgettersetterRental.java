package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * Fare breakdown for a package ride. Every amount, distance and time is a String, so callers parse
 * before doing arithmetic and expect null for any value never set.
 */
public class PaymentDetailgettersetterRental {
    /**
     * Named packages because package is a reserved word in Java. The annotation string keeps the
     * singular "package".
     */
    @a_2
    @c_2("package")
    private String packages;

    @a_2
    @c_2("pickup")
    private String pickup;


    @a_2
    @c_2("dropoff")
    private String dropoff;

    @a_2
    @c_2("kms")
    private String kms;
    @a_2
    @c_2("duration")
    private String duration;
    @a_2
    @c_2("base_fare")
    private String base_fare;
    @a_2
    @c_2("extra_km")
    private String extra_km;
    @a_2
    @c_2("extra_min")
    private String extra_min;

    @a_2
    @c_2("extra_km_chrages")
    private String extra_km_chrages;
    @a_2
    @c_2("extra_min_charges")
    private String extra_min_charges;
    @a_2
    @c_2("coupon_code")
    private String coupon_code;
    /**
     * coupon_applied is text, not a boolean, so compare its contents rather than testing it as a
     * flag.
     */
    @a_2
    @c_2("coupon_applied")
    private String coupon_applied;
    @a_2
    @c_2("coupon_price")
    private String coupon_price;
    @a_2
    @c_2("gst")
    private String gst;
    @a_2
    @c_2("earning")
    private String earning;
    @a_2
    @c_2("total")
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
