package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * Holds the balance and Response values, both kept as strings.
 */
public class CheckBalance {

    @a_2
    @c_2("balance")
    private String balance;
    @a_2
    @c_2("Response")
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
