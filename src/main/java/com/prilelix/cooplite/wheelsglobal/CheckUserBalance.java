package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * Holds wallet, referral, scheme and balance values plus a Response string. Every amount is a
 * String, so it needs parsing before any arithmetic.
 */
public class CheckUserBalance {

    @a_2
    @c_2("coopwallet")
    private String coopwallet;
    @a_2
    @c_2("coopreferral")
    private String coopreferral;
    @a_2
    @c_2("coopscheme")
    private String coopscheme;
    @a_2
    @c_2("balance")
    private String balance;
    @a_2
    @c_2("rkscheme")
    private String rkscheme;
    /**
     * This key is "Response" with a capital R. Checkdvice uses lowercase "response", so the two
     * classes do not share a key.
     */
    @a_2
    @c_2("Response")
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
