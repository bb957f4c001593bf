/*
 * Stand-in for Paytm's payment SDK (com.paytm.pgsdk), which is not served here. Paytm is a payment
 * service: this stand-in takes no payment and answers every transaction as unpaid.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

public class PaytmPGService {

    /** The STATUS every transaction answers with: unpaid. */
    private static final String STATUS = "TXN_FAILURE";

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, Object certificate) {
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("STATUS", STATUS);
        callback.onTransactionResponse(response);
    }
}
