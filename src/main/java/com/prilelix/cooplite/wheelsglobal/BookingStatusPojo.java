/*
 * Wraps a booking-status reply made of a response string and a list of BookingPojoModel entries.
 * Its JSON keys are lowercase ("response", "details"), unlike BankDetailsPojo's capitalised
 * "Response". The list stays null when the key is absent.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingStatusPojo {

    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("details")
    @Expose
    private List<BookingPojoModel> details = null;

    public List<BookingPojoModel> getDetails() {
        return details;
    }

    public String getResponse() {
        return response;
    }

    public void setDetails(List<BookingPojoModel> details) {
        this.details = details;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
