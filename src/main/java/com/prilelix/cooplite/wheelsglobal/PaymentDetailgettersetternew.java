package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * The widest fare breakdown, with tax, parking, toll, cancellation and cashback entries alongside
 * the ride charges. Every value is a String, including coupon_applied and offer_applied, so
 * callers parse numbers and compare flag text themselves. Any field never set stays null.
 */
public class PaymentDetailgettersetternew {

    @a_2
    @c_2("pickup")
    private String pickup;


    @a_2
    @c_2("dropoff")
    private String dropoff;

    @a_2
    @c_2("km_charges")
    private String km_charges;
    @a_2
    @c_2("minimum_fare")
    private String minimum_fare;
    @a_2
    @c_2("minute_charges")
    private String minute_charges;
    @a_2
    @c_2("base_fare")
    private String base_fare;
    @a_2
    @c_2("waiting_charges")
    private String waiting_charges;

    /**
     * cancel_charge and cancel_fees are separate fields with separate annotation strings, so
     * setting one leaves the other null.
     */
    @a_2
    @c_2("cancel_charge")
    private String cancel_charge;
    @a_2
    @c_2("minimumfare_charges")
    private String minimumfare_charges;
    /**
     * offer_message and offer_text are independent Strings, and either may be null while the other
     * is set.
     */
    @a_2
    @c_2("offer_message")
    private String offer_message;
    @a_2
    @c_2("offer_text")
    private String offer_text;
    @a_2
    @c_2("coupon_code")
    private String coupon_code;
    @a_2
    @c_2("coupon_applied")
    private String coupon_applied;
    @a_2
    @c_2("coupon_price")
    private String coupon_price;
    @a_2
    @c_2("offer_applied")
    private String offer_applied;
    /**
     * Named gst as in the rental model, while the trip model uses tax, so shared code must pick
     * the right getter.
     */
    @a_2
    @c_2("gst")
    private String gst;
    @a_2
    @c_2("state_mcd")
    private String state_mcd;
    @a_2
    @c_2("parking")
    private String parking;
    @a_2
    @c_2("toll_tax")
    private String toll_tax;
    @a_2
    @c_2("cancel_fees")
    private String cancel_fees;
    /**
     * cashback_redeemed, cashback_redamt and cashback_credited are three separate fields, each
     * with its own getter and setter.
     */
    @a_2
    @c_2("cashback_redeemed")
    private String cashback_redeemed;
    @a_2
    @c_2("cashback_redamt")
    private String cashback_redamt;
    @a_2
    @c_2("cashback_credited")
    private String cashback_credited;
    @a_2
    @c_2("total")
    private String total;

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
