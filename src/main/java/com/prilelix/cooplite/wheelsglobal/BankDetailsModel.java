/*
 * Holds one bank account's IFSC code, account name, account number and bank name. Gson fills it
 * from JSON keys of the same names, and code can also build it directly with the four-argument
 * constructor. AutoCompleteAdapter shows these values in its suggestion rows and matches typed
 * text against the account number.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetailsModel {

    @SerializedName("ifsc_code")
    @Expose
    private String ifsc_code;

    @SerializedName("acc_name")
    @Expose
    private String acc_name;

    @SerializedName("acc_number")
    @Expose
    private String acc_number;

    @SerializedName("bank_name")
    @Expose
    private String bank_name;

    public BankDetailsModel(String ifsc_code, String acc_name, String acc_number, String bank_name) {
        this.ifsc_code = ifsc_code;
        this.acc_name = acc_name;
        this.acc_number = acc_number;
        this.bank_name = bank_name;
    }

    public String getAcc_name() {
        return acc_name;
    }

    /**
     * AutoCompleteAdapter both searches this value and writes it into the text field when a
     * suggestion is picked. It must therefore be non-null for any entry given to that adapter.
     */
    public String getAcc_number() {
        return acc_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public void setAcc_name(String acc_name) {
        this.acc_name = acc_name;
    }

    public void setAcc_number(String acc_number) {
        this.acc_number = acc_number;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }
}
