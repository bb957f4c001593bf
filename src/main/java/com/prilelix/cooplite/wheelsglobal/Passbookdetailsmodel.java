/*
 * Holds one passbook reply as Gson reads it: four text values taken from JSON keys, some of which
 * contain spaces, plus a list of entries under "response". The class does no parsing or arithmetic
 * of its own; callers read the values back through the getters.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Passbookdetailsmodel {

    @Expose
    @SerializedName("Passbook")
    private String Passbook;
    @Expose
    @SerializedName("Coop Cash")
    private String Coop_Cash;

    @Expose
    @SerializedName("Coop Cash Plus")
    private String Coop_Cash_Plus;

    @Expose
    @SerializedName("Cashback")
    private String Cashback;

    /**
     * Stays null when the reply has no "response" key, so check for null before iterating.
     */
    @Expose
    @SerializedName("response")
    private List<Passbookdetailspojo> response = null;

    public String getCashback() {
        return Cashback;
    }

    public String getCoop_Cash() {
        return Coop_Cash;
    }

    public String getCoop_Cash_Plus() {
        return Coop_Cash_Plus;
    }

    public String getPassbook() {
        return Passbook;
    }

    public List<Passbookdetailspojo> getResponse() {
        return response;
    }

    public void setCashback(String cashback) {
        Cashback = cashback;
    }

    public void setCoop_Cash(String coop_Cash) {
        Coop_Cash = coop_Cash;
    }

    public void setCoop_Cash_Plus(String coop_Cash_Plus) {
        Coop_Cash_Plus = coop_Cash_Plus;
    }

    public void setPassbook(String passbook) {
        Passbook = passbook;
    }

    public void setResponse(List<Passbookdetailspojo> response) {
        this.response = response;
    }


}
