/*
 * Gson-bound wallet reply holding a balance and a Response string, each left null when its key is
 * absent.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User_Wallet_Pojo {
    @Expose
    @SerializedName("balance")
    private String balance;
    /**
     * Gson matches keys case-sensitively, so only a key spelled Response fills this field.
     */
    @Expose
    @SerializedName("Response")
    private String Response;

    public String getBalance() {
        return balance;
    }

    public String getResponse() {
        return Response;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setResponse(String response) {
        Response = response;
    }
}
