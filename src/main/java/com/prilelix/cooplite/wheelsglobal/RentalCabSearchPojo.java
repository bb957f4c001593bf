/*
 * Gson model that splits a rental search reply into two lists, read from the capitalised keys
 * "Plus" and "Eco"; either list stays null when its key is absent, so callers check before
 * iterating.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RentalCabSearchPojo {

    @Expose
    @SerializedName("Plus")
    private List<RentalPlus> plus = null;

    @Expose
    @SerializedName("Eco")
    private List<RentalEco> eco = null;

    public List<RentalEco> getEco() {
        return eco;
    }

    public List<RentalPlus> getPlus() {
        return plus;
    }

    public void setEco(List<RentalEco> eco) {
        this.eco = eco;
    }

    public void setPlus(List<RentalPlus> plus) {
        this.plus = plus;
    }
}
