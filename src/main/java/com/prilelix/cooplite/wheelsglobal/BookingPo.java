/*
 * Wraps a JSON reply whose "Details" key holds a list of Detailgettersetter entries. Gson fills
 * the list, and it stays null when that key is absent, so callers should check for null before
 * iterating.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingPo {
    @Expose
    @SerializedName("Details")
    private List<Detailgettersetter> details = null;

    public List<Detailgettersetter> getDetails() {
        return details;
    }

    public void setDetails(List<Detailgettersetter> details) {
        this.details = details;
    }
}
