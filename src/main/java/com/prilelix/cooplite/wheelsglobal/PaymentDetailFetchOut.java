/*
 * Wraps a JSON reply whose "response" key holds an array, so Gson reads each element into
 * PaymentDetailgettersetter_out; a reply without that key leaves the list null.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentDetailFetchOut {
    @Expose
    @SerializedName("response")
    private List<PaymentDetailgettersetter_out> response = null;

    public List<PaymentDetailgettersetter_out> getResponse() {
        return response;
    }

    public void setResponse(List<PaymentDetailgettersetter_out> response) {
        this.response = response;
    }
}
