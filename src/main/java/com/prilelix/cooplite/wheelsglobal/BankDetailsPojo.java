package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

/**
 * pay_request stays null until set.
 */
public class BankDetailsPojo {

    @c_2("pay_request")
    @a_2
    private String pay_request;
    @c_2("Response")
    @a_2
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
