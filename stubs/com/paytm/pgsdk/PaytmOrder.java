/*
 * Stand-in for Paytm's payment SDK (com.paytm.pgsdk), which is not served here: the order's parameters.
 */
package com.paytm.pgsdk;

import java.util.Map;

public class PaytmOrder {

    public PaytmOrder(Map<String, String> requestParamMap) {
    }
}
