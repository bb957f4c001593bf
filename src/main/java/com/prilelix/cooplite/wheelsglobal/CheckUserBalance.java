/*
 * Gson model for a balance response that carries wallet, referral and two scheme values, a total
 * balance and a status string, all held as strings with plain getters and setters.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUserBalance {

    @Expose
    @SerializedName("coopwallet")
    private String coopwallet;
    @Expose
    @SerializedName("coopreferral")
    private String coopreferral;
    @Expose
    @SerializedName("coopscheme")
    private String coopscheme;
    @Expose
    @SerializedName("balance")
    private String balance;
    @Expose
    @SerializedName("rkscheme")
    private String rkscheme;
    /**
     * The JSON key is capitalised "Response", unlike the lowercase keys above; Gson matches key
     * names case-sensitively.
     */
    @Expose
    @SerializedName("Response")
    private String Response;

    public String getCoopwallet() {
        return coopwallet;
    }

    public void setCoopwallet(String coopwallet) {
        this.coopwallet = coopwallet;
    }

    public String getCoopreferral() {
        return coopreferral;
    }

    public void setCoopreferral(String coopreferral) {
        this.coopreferral = coopreferral;
    }


    /**
     * @return The coopscheme
     */
    public String getCoopscheme() {
        return coopscheme;
    }

    /**
     * @param coopscheme The coopscheme
     */
    public void setCoopscheme(String coopscheme) {
        this.coopscheme = coopscheme;
    }

    public String getRkscheme() {
        return rkscheme;
    }

    public void setRkscheme(String rkscheme) {
        this.rkscheme = rkscheme;
    }

    /**
     * @return The balance
     */
    public String getBalance() {
        return balance;
    }

    /**
     * @param balance The balance
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * @return The Response
     */
    public String getResponse() {
        return Response;
    }

    /**
     * @param Response The Response
     */
    public void setResponse(String Response) {
        this.Response = Response;
    }
}
