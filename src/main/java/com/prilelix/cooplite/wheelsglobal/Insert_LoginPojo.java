/*
 * Holds the fields Gson reads from a JSON response, each mapped by its @SerializedName key: a
 * SocialResultPojo list plus coupon_url, response, show, show_coupon and msg strings. All are read
 * and replaced through getters and setters. Fields absent from the JSON keep null.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Insert_LoginPojo {










    @Expose
    @SerializedName("result")
    private List<SocialResultPojo> results = null;
    @Expose
    @SerializedName("coupon_url")
    private String coupon_url;
    @Expose
    @SerializedName("response")
    private String response;

    @Expose
    @SerializedName("show")
    private String show;
    @Expose
    @SerializedName("show_coupon")
    private String show_coupon;
    @Expose
    @SerializedName("msg")
    private String msg;

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public List<SocialResultPojo> getResults() {
        return results;
    }

    public void setResults(List<SocialResultPojo> results) {
        this.results = results;
    }

    /**
     * Has the same effect as setResults; both replace the one list held in results.
     */
    public void setResult(List<SocialResultPojo> results) {
        this.results = results;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getShow_coupon() {
        return show_coupon;
    }

    public void setShow_coupon(String show_coupon) {
        this.show_coupon = show_coupon;
    }
}
