/*
 * Gson model of a cancel reply with three text fields: the capitalised "Response" key,
 * ride_accepted and booking_id. The getters return them as received with no parsing, and any key
 * absent from the reply reads back as null.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pojocancelnew {
    @Expose
    @SerializedName("Response")
    private String response;

    @Expose
    @SerializedName("ride_accepted")
    private String ride_accepted;

    @Expose
    @SerializedName("booking_id")
    private String booking_id;

    public String getBooking_id ()
    {
        return booking_id;
    }

    public void setBooking_id (String booking_id)
    {
        this.booking_id = booking_id;
    }

    public String getResponse ()
    {
        return response;
    }

    public void setResponse (String Response)
    {
        this.response = Response;
    }

    public String getRide_accepted ()
    {
        return ride_accepted;
    }

    public void setRide_accepted (String ride_accepted)
    {
        this.ride_accepted = ride_accepted;
    }


}
