package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * Package-private holder for response, city, invite code, cashback text and image, and one range
 * value per ride type. Every field is a String and stays null until set.
 */
class Checkdvice {

    @a_2
    @c_2("response")
    private String response;
    @a_2
    @c_2("user_city")
    private String user_city;
    @a_2
    @c_2("invite_code")
    private String invite_code;
    @a_2
    @c_2("cashback")
    private String cashback;
    @a_2
    @c_2("cashback_image")
    private String cashback_image;
    /**
     * The range values are strings, so any numeric use must parse them and handle null.
     */
    @a_2
    @c_2("cityrange")
    private String cityrange;
    @a_2
    @c_2("autorange")
    private String autorange;
    @a_2
    @c_2("bikerange")
    private String bikerange;
    @a_2
    @c_2("outrange")
    private String outrange;
    @a_2
    @c_2("rentalrange")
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
     * Builds a single readable line of the field values for printing.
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
                ", outrange='" + outrange + '\'' +
                ", rentalrange='" + rentalrange + '\'' +
                '}';
    }
}
