/*
 * Gson target for the wallet answer that CoopWallet reads: a "Response" flag and four balances.
 * All of them are kept as text, so the screen shows them exactly as sent.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoopWalletPojo {
    /**
     * CoopWallet shows the balances only when this equals "True", ignoring case.
     */
    @SerializedName("Response")
    @Expose
    private String Response;
    @SerializedName("coopwallet")
    @Expose
    private String coopwallet;
    @SerializedName("coopscheme")
    @Expose
    private String coopscheme;
    @SerializedName("coopreferral")
    @Expose
    private String coopreferral;
    @SerializedName("cashback")
    @Expose
    private String cashback;

    public String getResponse() {
        return Response;
    }

    public String getCoopwallet() {
        return coopwallet;
    }

    public String getCoopscheme() {
        return coopscheme;
    }

    public String getCoopreferral() {
        return coopreferral;
    }

    public String getCashback() {
        return cashback;
    }
}
