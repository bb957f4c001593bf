/*
 * Holds one booking's state from a JSON reply: whether the ride was accepted, the booking and
 * payment status, the booking id and a type. Every value is a String taken as sent, so callers
 * compare the status text directly and handle null for any key that was missing. Instances usually
 * come from BookingStatusPojo's details list.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingPojoModel {

    /**
     * Stored as text rather than a boolean, so a check on it has to compare the exact string the
     * server uses.
     */
    @SerializedName("ride_accepted")
    @Expose
    private String ride_accepted;
    @SerializedName("booking_status")
    @Expose
    private String booking_status;
    @SerializedName("booking_id")
    @Expose
    private String booking_id;
    @SerializedName("payment_status")
    @Expose
    private String payment_status;

    /**
     * Like the other fields, this is mapped from a lowercase JSON key, so a key sent with
     * different capitalisation leaves it null.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getBooking_id() {
        return booking_id;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getRide_accepted() {
        return ride_accepted;
    }

    public String getType() {
        return type;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public void setBooking_status(String booking_status) {
        this.booking_status = booking_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public void setRide_accepted(String ride_accepted) {
        this.ride_accepted = ride_accepted;
    }

    public void setType(String type) {
        this.type = type;
    }
}
