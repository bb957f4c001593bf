/*
 * Carries one fare breakdown as Gson reads it from JSON: pickup and dropoff, distance, minute,
 * base, minimum and waiting charges, cancellation amounts, offer and coupon details, tax,
 * state_mcd, parking, toll, cashback amounts and a total. Each field maps one reply key through
 * @SerializedName and holds its text as a String, so numbers must be parsed before any sum and an
 * absent key leaves null. @Expose matters only if the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation, and every field here carries it, so they all take part
 * either way. No value is checked or derived; the getters hand back what was read or set.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailgettersetternew {

    @Expose
    @SerializedName("pickup")
    private String pickup;


    @Expose
    @SerializedName("dropoff")
    private String dropoff;

    /**
     * km_charges and minute_charges are separate keys in the reply; nothing here multiplies a rate
     * by a distance or a time.
     */
    @Expose
    @SerializedName("km_charges")
    private String km_charges;
    /**
     * minimum_fare and minimumfare_charges, declared a few fields apart, are two distinct keys;
     * keep both, since merging them would drop one value from the reply.
     */
    @Expose
    @SerializedName("minimum_fare")
    private String minimum_fare;
    @Expose
    @SerializedName("minute_charges")
    private String minute_charges;
    @Expose
    @SerializedName("base_fare")
    private String base_fare;
    @Expose
    @SerializedName("waiting_charges")
    private String waiting_charges;

    /**
     * cancel_charge here and cancel_fees further down are also different keys, each read on its
     * own.
     */
    @Expose
    @SerializedName("cancel_charge")
    private String cancel_charge;
    @Expose
    @SerializedName("minimumfare_charges")
    private String minimumfare_charges;
    /**
     * offer_message, offer_text and offer_applied are independent strings; no rule here ties the
     * offer fields to the coupon fields that follow.
     */
    @Expose
    @SerializedName("offer_message")
    private String offer_message;
    @Expose
    @SerializedName("offer_text")
    private String offer_text;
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
    @SerializedName("offer_applied")
    private String offer_applied;
    @Expose
    @SerializedName("gst")
    private String gst;
    /**
     * state_mcd, parking and toll_tax are extra amounts kept as text like the rest; their meaning
     * is set by the reply, not by this class.
     */
    @Expose
    @SerializedName("state_mcd")
    private String state_mcd;
    @Expose
    @SerializedName("parking")
    private String parking;
    @Expose
    @SerializedName("toll_tax")
    private String toll_tax;
    @Expose
    @SerializedName("cancel_fees")
    private String cancel_fees;
    /**
     * cashback_redeemed, cashback_redamt and cashback_credited are three separate keys; none is
     * computed from the others.
     */
    @Expose
    @SerializedName("cashback_redeemed")
    private String cashback_redeemed;
    @Expose
    @SerializedName("cashback_redamt")
    private String cashback_redamt;
    @Expose
    @SerializedName("cashback_credited")
    private String cashback_credited;
    /**
     * total is copied as sent rather than rebuilt from the fields above, so it stays consistent
     * with the reply even if a component key is missing.
     */
    @Expose
    @SerializedName("total")
    private String total;

    /**
     * The getters and setters below follow alphabetical order, not field order; each one just
     * reads or writes its single field.
     */
    public String getBase_fare() {
        return base_fare;
    }

    public String getCancel_charge() {
        return cancel_charge;
    }

    public String getCancel_fees() {
        return cancel_fees;
    }

    public String getCashback_credited() {
        return cashback_credited;
    }

    public String getCashback_redamt() {
        return cashback_redamt;
    }

    public String getCashback_redeemed() {
        return cashback_redeemed;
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

    public String getGst() {
        return gst;
    }

    public String getKm_charges() {
        return km_charges;
    }

    public String getMinimum_fare() {
        return minimum_fare;
    }

    public String getMinimumfare_charges() {
        return minimumfare_charges;
    }

    public String getMinute_charges() {
        return minute_charges;
    }

    public String getOffer_applied() {
        return offer_applied;
    }

    public String getOffer_message() {
        return offer_message;
    }

    public String getOffer_text() {
        return offer_text;
    }

    public String getParking() {
        return parking;
    }

    public String getPickup() {
        return pickup;
    }

    public String getState_mcd() {
        return state_mcd;
    }

    public String getToll_tax() {
        return toll_tax;
    }

    public String getTotal() {
        return total;
    }

    public String getWaiting_charges() {
        return waiting_charges;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }

    public void setCancel_charge(String cancel_charge) {
        this.cancel_charge = cancel_charge;
    }

    public void setCancel_fees(String cancel_fees) {
        this.cancel_fees = cancel_fees;
    }

    public void setCashback_credited(String cashback_credited) {
        this.cashback_credited = cashback_credited;
    }

    public void setCashback_redamt(String cashback_redamt) {
        this.cashback_redamt = cashback_redamt;
    }

    public void setCashback_redeemed(String cashback_redeemed) {
        this.cashback_redeemed = cashback_redeemed;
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

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setKm_charges(String km_charges) {
        this.km_charges = km_charges;
    }

    public void setMinimum_fare(String minimum_fare) {
        this.minimum_fare = minimum_fare;
    }

    public void setMinimumfare_charges(String minimumfare_charges) {
        this.minimumfare_charges = minimumfare_charges;
    }

    public void setMinute_charges(String minute_charges) {
        this.minute_charges = minute_charges;
    }

    public void setOffer_applied(String offer_applied) {
        this.offer_applied = offer_applied;
    }

    public void setOffer_message(String offer_message) {
        this.offer_message = offer_message;
    }

    public void setOffer_text(String offer_text) {
        this.offer_text = offer_text;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public void setState_mcd(String state_mcd) {
        this.state_mcd = state_mcd;
    }

    public void setToll_tax(String toll_tax) {
        this.toll_tax = toll_tax;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWaiting_charges(String waiting_charges) {
        this.waiting_charges = waiting_charges;
    }
}
