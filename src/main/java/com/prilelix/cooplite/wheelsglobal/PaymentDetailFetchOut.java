package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

/**
 * The list starts as null, not empty, so callers check getResponse() for null before iterating.
 */
public class PaymentDetailFetchOut {
    @a_2
    @c_2("response")
    private List<PaymentDetailgettersetter_out> response = null;

    public List<PaymentDetailgettersetter_out> getResponse() {
        return response;
    }

    public void setResponse(List<PaymentDetailgettersetter_out> response) {
        this.response = response;
    }
}
