/*
 * Gson model for a coupon response. It carries a message, the coupon_applied and coupon_type
 * strings, and one coupon list for each of the Plus, Eco, Auto and Bike categories. Each list is
 * bound to its capitalised JSON key, and each category has its own element type.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class City_Coupon_Pojo {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("coupon_applied")
    @Expose
    private String coupon_applied;
    @SerializedName("coupon_type")
    @Expose
    private String coupon_type;
    /**
     * Each category list stays null, not empty, when its key is absent from the JSON, so callers
     * must check it before iterating.
     */
    @SerializedName("Plus")
    @Expose
    private List<coupon_plus> plus = null;
    /**
     * Eco elements use the class named coupon while Plus uses coupon_plus, so code that handles
     * both categories cannot treat the lists as one type.
     */
    @SerializedName("Eco")
    @Expose
    private List<coupon> eco = null;
    @SerializedName("Auto")
    @Expose
    private List<CouponAuto> auto = null;
    @SerializedName("Bike")
    @Expose
    private List<CouponBike> bike = null;


    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public List<CouponAuto> getAuto() {
        return auto;
    }

    public void setAuto(List<CouponAuto> auto) {
        this.auto = auto;
    }

    public List<CouponBike> getBike() {
        return bike;
    }

    public void setBike(List<CouponBike> bike) {
        this.bike = bike;
    }




    public String getCoupon_applied() {
        return coupon_applied;
    }

    public void setCoupon_applied(String coupon_applied) {
        this.coupon_applied = coupon_applied;
    }

    public List<coupon_plus> getPlus() {
        return plus;
    }

    public void setPlus(List<coupon_plus> plus) {
        this.plus = plus;
    }

    public List<coupon> getEco() {
        return eco;
    }

    public void setEco(List<coupon> eco) {
        this.eco = eco;
    }



    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }




}
