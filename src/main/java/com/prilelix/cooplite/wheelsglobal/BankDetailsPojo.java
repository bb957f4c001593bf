/*
 * Wraps a bank-details reply made of a pay_request string and a list of BankDetailsModel accounts.
 * Gson fills both fields, and each one stays null when its key is absent.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankDetailsPojo {

    @SerializedName("pay_request")
    @Expose
    private String pay_request;
    /**
     * The JSON key is the capitalised "Response". The match is case-sensitive, so a reply with a
     * lowercase key leaves this null, and callers should check it before iterating.
     */
    @SerializedName("Response")
    @Expose
    private List<BankDetailsModel> response = null;

    public String getPay_request() {
        return pay_request;
    }

    public List<BankDetailsModel> getResponse() {
        return response;
    }

    public void setPay_request(String pay_request) {
        this.pay_request = pay_request;
    }

    public void setResponse(List<BankDetailsModel> response) {
        this.response = response;
    }
}
