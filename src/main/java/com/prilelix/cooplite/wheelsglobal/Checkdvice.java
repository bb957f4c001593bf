/*
 * Gson model for a device-check response: a status, the user's city, an invite code, cashback text
 * and image, and five range values. All are held as strings with plain getters and setters and a
 * toString that lists every field. The class is package-private, so it can be used only inside
 * this package.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Checkdvice {

    @Expose
    @SerializedName("response")
    private String response;
    @Expose
    @SerializedName("user_city")
    private String user_city;
    @Expose
    @SerializedName("invite_code")
    private String invite_code;
    @Expose
    @SerializedName("cashback")
    private String cashback;
    @Expose
    @SerializedName("cashback_image")
    private String cashback_image;
    /**
     * The range values are kept as strings; Gson's string adapter also accepts a JSON number or
     * boolean here and stores its text, so callers have to parse a value before any numeric use.
     */
    @Expose
    @SerializedName("cityrange")
    private String cityrange;
    @Expose
    @SerializedName("autorange")
    private String autorange;
    @Expose
    @SerializedName("bikerange")
    private String bikerange;
    @Expose
    @SerializedName("outrange")
    private String outrange;
    @Expose
    @SerializedName("rentalrange")
    private String rentalrange;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public String getCashback_image() {
        return cashback_image;
    }

    public void setCashback_image(String cashback_image) {
        this.cashback_image = cashback_image;
    }

    public String getCityrange() {
        return cityrange;
    }

    public void setCityrange(String cityrange) {
        this.cityrange = cityrange;
    }

    public String getAutorange() {
        return autorange;
    }

    public void setAutorange(String autorange) {
        this.autorange = autorange;
    }

    public String getBikerange() {
        return bikerange;
    }

    public void setBikerange(String bikerange) {
        this.bikerange = bikerange;
    }

    public String getOutrange() {
        return outrange;
    }

    public void setOutrange(String outrange) {
        this.outrange = outrange;
    }

    public String getRentalrange() {
        return rentalrange;
    }

    public void setRentalrange(String rentalrange) {
        this.rentalrange = rentalrange;
    }

    /**
     * A null field prints as the word null inside the quotes, because string concatenation turns a
     * null reference into "null"; a missing city shows as user_city='null'.
     */
    @Override
    public String toString() {
        return "Checkdvice{" +
                "response='" + response + '\'' +
                ", user_city='" + user_city + '\'' +
                ", invite_code='" + invite_code + '\'' +
                ", cashback='" + cashback + '\'' +
                ", cashback_image='" + cashback_image + '\'' +
                ", cityrange='" + cityrange + '\'' +
                ", autorange='" + autorange + '\'' +
                ", bikerange='" + bikerange + '\'' +
                ", outrange='" + outrange + '\'' +
                ", rentalrange='" + rentalrange + '\'' +
                '}';
    }
}
