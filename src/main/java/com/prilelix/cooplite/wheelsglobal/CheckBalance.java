/*
 * Gson model for a response with a "balance" value and a "Response" value, both kept as strings;
 * the capitalised key has to match the JSON exactly.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckBalance {

    @Expose
    @SerializedName("balance")
    private String balance;
    @Expose
    @SerializedName("Response")
    private String Response;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }
}
