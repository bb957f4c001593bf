/*
 * Wraps the list stored under the JSON key "Response" so Gson can decode it into
 * PaymentDetailgettersetternew items.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.prilelix.cooplite.wheelsglobal.PaymentDetailgettersetternew;

import java.util.List;

public class PaymentDetailFetch {
    /**
     * Stays null, not an empty list, when the key is missing, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("Response")
    private List<PaymentDetailgettersetternew> response = null;

    public List<PaymentDetailgettersetternew> getResponse() {
        return response;
    }

    public void setResponse(List<PaymentDetailgettersetternew> response) {
        this.response = response;
    }
}
