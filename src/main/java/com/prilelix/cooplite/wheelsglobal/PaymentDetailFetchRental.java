/*
 * Wraps a JSON reply whose capitalized "Response" key holds an array of
 * PaymentDetailgettersetterRental; Gson matches keys case-sensitively, so a lowercase "response"
 * leaves the list null.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentDetailFetchRental {
    @Expose
    @SerializedName("Response")
    private List<PaymentDetailgettersetterRental> response = null;

    public List<PaymentDetailgettersetterRental> getResponse() {
        return response;
    }

    public void setResponse(List<PaymentDetailgettersetterRental> response) {
        this.response = response;
    }
}
