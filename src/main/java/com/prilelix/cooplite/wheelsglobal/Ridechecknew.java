/*
 * Gson model for a reply with string keys "Response" and "Payment". The capitalised field Payment
 * is filled from the JSON key "Payment".
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ridechecknew {

    @SerializedName("Response")
    @Expose
    private String response;
    @SerializedName("Payment")
    @Expose
    private String Payment;

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
