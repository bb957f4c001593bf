package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

public class User_Wallet_Pojo {
    @a_2
    @c_2("balance")
    private String balance;
    /**
     * The capital R matches the annotation key; the setter's lowercase parameter differs only by
     * case.
     */
    @a_2
    @c_2("Response")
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
