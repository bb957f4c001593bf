package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

/**
 * Response of an insert-login call. Each field is bound to the string key in its annotation, for
 * example "coupon_url".
 */
public class Insert_LoginPojo {










    @a_2
    @c_2("result")
    private List<SocialResultPojo> results = null;
    @a_2
    @c_2("coupon_url")
    private String coupon_url;
    @a_2
    @c_2("response")
    private String response;

    @a_2
    @c_2("show")
    private String show;
    @a_2
    @c_2("show_coupon")
    private String show_coupon;
    @a_2
    @c_2("msg")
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
        // Returns the stored list itself, so changes made by a caller are visible here.
        return results;
    }

    public void setResults(List<SocialResultPojo> results) {
        this.results = results;
    }

    /**
     * Same effect as setResults; both write the single results field.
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
