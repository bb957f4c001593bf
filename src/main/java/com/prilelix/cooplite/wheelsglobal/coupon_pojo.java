/*
 * Gson model of the coupon answer: the keys "Plus", "Eco", "Auto" and "Bike" each map to a list of
 * their own entry type, and "offer" maps to a string. A key missing from the JSON leaves its field
 * null, so callers must check a list before reading it.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class coupon_pojo {
    @SerializedName("Plus")
    @Expose
    private List<coupon_plus> plus;
    @SerializedName("Eco")
    @Expose
    private List<coupon> eco;
    @SerializedName("Auto")
    @Expose
    private List<CouponAuto> auto;
    @SerializedName("Bike")
    @Expose
    private List<CouponBike> bike;
    @SerializedName("offer")
    @Expose
    private String offer;

    public List<coupon_plus> getPlus() {
        return plus;
    }

    public List<coupon> getEco() {
        return eco;
    }

    public List<CouponAuto> getAuto() {
        return auto;
    }

    public List<CouponBike> getBike() {
        return bike;
    }

    public String getOffer() {
        return offer;
    }
}
