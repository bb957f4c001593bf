/*
 * Gson target for a bike coupon's "amount" and "gst". Both are text, and each is null when absent.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponBike {
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("gst")
    @Expose
    private String gst;

    public String getAmount() {
        return amount;
    }

    public String getGst() {
        return gst;
    }
}
