package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

public class PaymentDetailFetchRental {
    /**
     * The annotation string is capitalised "Response", unlike the lower-case one in
     * PaymentDetailFetchOut. The list starts as null.
     */
    @a_2
    @c_2("Response")
    private List<PaymentDetailgettersetterRental> response = null;

    public List<PaymentDetailgettersetterRental> getResponse() {
        return response;
    }

    public void setResponse(List<PaymentDetailgettersetterRental> response) {
        this.response = response;
    }
}
