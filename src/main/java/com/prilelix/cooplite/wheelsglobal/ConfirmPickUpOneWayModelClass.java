/*
 * Gson model holding the Plus and Eco option lists of a one-way pickup confirmation response;
 * either list stays null when its JSON key is missing.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmPickUpOneWayModelClass {
    @SerializedName("Plus")
    @Expose
    private List<PlusPojo> plus = null;
    @SerializedName("Eco")
    @Expose
    private List<EcoPojo> eco = null;

    public List<PlusPojo> getPlus() {
        return plus;
    }

    public void setPlus(List<PlusPojo> plus) {
        this.plus = plus;
    }

    public List<EcoPojo> getEco() {
        return eco;
    }

    public void setEco(List<EcoPojo> eco) {
        this.eco = eco;
    }
}
