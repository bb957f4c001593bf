/*
 * Gson model for a reply holding two strings, "Response" and "booking_id". @Expose matters only
 * when Gson is built to exclude fields without it.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ridecheck {
    @SerializedName("Response")
    @Expose
    private String response;
    @SerializedName("booking_id")
    @Expose
    private String booking_id;

    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
