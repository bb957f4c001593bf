/*
 * Gson target for one passbook transaction. Each of the six string fields is filled from the JSON
 * key of the same name, and there are only getters, so values change only through deserialisation.
 * Amounts, dates and times stay as the text that was sent, and a key missing from the answer
 * leaves its field null.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Passbookdetailspojo {
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("transaction_type")
    @Expose
    private String transaction_type;
    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("order_type")
    @Expose
    private String order_type;
    @SerializedName("transaction_date")
    @Expose
    private String transaction_date;
    @SerializedName("transaction_time")
    @Expose
    private String transaction_time;

    public String getAmount() {
        return amount;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public String getTransaction_time() {
        return transaction_time;
    }
}
