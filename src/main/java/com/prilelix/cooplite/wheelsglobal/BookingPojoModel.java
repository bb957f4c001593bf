package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * One booking's status row. Every value, including the flags and IDs, is a String. Callers compare
 * text, and a null value is possible wherever nothing was set.
 */
public class BookingPojoModel {

    @c_2("ride_accepted")
    @a_2
    private String ride_accepted;
    @c_2("booking_status")
    @a_2
    private String booking_status;
    @c_2("booking_id")
    @a_2
    private String booking_id;
    @c_2("payment_status")
    @a_2
    private String payment_status;

    /**
     * type is plain text like the rest, with no fixed set of values enforced here.
     */
    @c_2("type")
    @a_2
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
