/*
 * Mutable row with the same six transaction fields as Passbookdetailspojo, filled one setter at a
 * time rather than by Gson. Nothing is checked or converted, so amount, date and time keep
 * whatever text they are given.
 */
package com.prilelix.cooplite.wheelsglobal;

/**
 * One passbook row as CoopCash lists it.
 */
public class Passbookmodel {
    /**
     * All six start as null, so a getter returns null, not an empty string, for any field whose
     * setter never ran.
     */
    private String amount, transaction_type, order_id, order_type, transaction_date, transaction_time;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getTransaction_time() {
        return transaction_time;
    }

    public void setTransaction_time(String transaction_time) {
        this.transaction_time = transaction_time;
    }
}
