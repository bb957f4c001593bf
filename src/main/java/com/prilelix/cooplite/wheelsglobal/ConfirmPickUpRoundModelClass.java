/*
 * Gson model for the round-trip pickup confirmation response, with Plus and Eco lists bound to
 * those JSON keys and typed with the round-trip element classes.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmPickUpRoundModelClass {
    @SerializedName("Plus")
    @Expose
    private List<PlusPojoRound> plus = null;
    @SerializedName("Eco")
    @Expose
    private List<EcoPojoRound> eco = null;

    public List<PlusPojoRound> getPlus() {
        return plus;
    }

    public void setPlus(List<PlusPojoRound> plus) {
        this.plus = plus;
    }

    public List<EcoPojoRound> getEco() {
        return eco;
    }

    public void setEco(List<EcoPojoRound> eco) {
        this.eco = eco;
    }

    /**
     * Builds the text from each list's own toString, so an absent key shows as null and an empty
     * array as [].
     */
    @Override
    public String toString() {
        return "ConfirmPickUpRoundModelClass{" +
                "plus=" + plus +
                ", eco=" + eco +
                '}';
    }
}
