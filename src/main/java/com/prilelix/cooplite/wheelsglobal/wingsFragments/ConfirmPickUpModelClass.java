/*
 * Holds one Gson-parsed JSON response: four lists under the keys "Plus", "Eco", "Auto" and "Bike",
 * plus plain strings for offers, cashback values and a coming-soon value. Gson fills the fields by
 * reflection using their serialized names, and the getters and setters only read or replace the
 * stored references, with no copying or checks.
 */
package com.prilelix.cooplite.wheelsglobal.wingsFragments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.prilelix.cooplite.wheelsglobal.Auto;
import com.prilelix.cooplite.wheelsglobal.Bike;
import com.prilelix.cooplite.wheelsglobal.bookcab.Eco;
import com.prilelix.cooplite.wheelsglobal.bookcab.Plu;

import java.util.List;

public class ConfirmPickUpModelClass {

    /**
     * Key matching is case-sensitive, so the JSON must spell "Plus" with a capital P; a missing or
     * null key leaves this list null, so callers must check before iterating.
     */
    @Expose
    @SerializedName("Plus")
    private List<Plu> plus = null;
    @Expose
    @SerializedName("Eco")
    private List<Eco> eco = null;
    @Expose
    @SerializedName("Auto")
    private List<Auto> auto = null;
    @Expose
    @SerializedName("Bike")
    private List<Bike> bike = null;
    /**
     * Offer and cashback values are kept as strings, so no numeric parsing happens here and a JSON
     * number under these keys still arrives as its text.
     */
    @Expose
    @SerializedName("plus_offer")
    private String plus_offer;
    @Expose
    @SerializedName("eco_offer")
    private String eco_offer;
    @Expose
    @SerializedName("auto_offer")
    private String auto_offer;
    @Expose
    @SerializedName("bike_offer")
    private String bike_offer;
    @Expose
    @SerializedName("cabs_cashback")
    private String cabs_cashback;
    @Expose
    @SerializedName("auto_cashback")
    private String auto_cashback;
    @Expose
    @SerializedName("bike_cashback")
    private String bike_cashback;
    @Expose
    @SerializedName("cashback_red")
    private String cashback_red;
    @Expose
    @SerializedName("comingsoon")
    private String comingsoon;

    /**
     * Returns the stored list itself, so changes made through it alter this object's state.
     */
    public List<Auto> getAuto() {
        return auto;
    }

    public String getAuto_cashback() {
        return auto_cashback;
    }

    public String getAuto_offer() {
        return auto_offer;
    }

    public List<Bike> getBike() {
        return bike;
    }

    public String getBike_cashback() {
        return bike_cashback;
    }

    public String getBike_offer() {
        return bike_offer;
    }

    public String getCabs_cashback() {
        return cabs_cashback;
    }

    public String getCashback_red() {
        return cashback_red;
    }

    public String getComingsoon() {
        return comingsoon;
    }

    public List<Eco> getEco() {
        return eco;
    }

    public String getEco_offer() {
        return eco_offer;
    }

    public List<Plu> getPlus() {
        return plus;
    }

    public String getPlus_offer() {
        return plus_offer;
    }

    /**
     * Assigns the reference without a null check, so passing null gives the same state as an
     * absent JSON key.
     */
    public void setAuto(List<Auto> auto) {
        this.auto = auto;
    }

    public void setAuto_cashback(String auto_cashback) {
        this.auto_cashback = auto_cashback;
    }

    public void setAuto_offer(String auto_offer) {
        this.auto_offer = auto_offer;
    }

    public void setBike(List<Bike> bike) {
        this.bike = bike;
    }

    public void setBike_cashback(String bike_cashback) {
        this.bike_cashback = bike_cashback;
    }

    public void setBike_offer(String bike_offer) {
        this.bike_offer = bike_offer;
    }

    public void setCabs_cashback(String cabs_cashback) {
        this.cabs_cashback = cabs_cashback;
    }

    public void setCashback_red(String cashback_red) {
        this.cashback_red = cashback_red;
    }

    public void setComingsoon(String comingsoon) {
        this.comingsoon = comingsoon;
    }

    public void setEco(List<Eco> eco) {
        this.eco = eco;
    }

    public void setEco_offer(String eco_offer) {
        this.eco_offer = eco_offer;
    }

    public void setPlus(List<Plu> plus) {
        this.plus = plus;
    }

    public void setPlus_offer(String plus_offer) {
        this.plus_offer = plus_offer;
    }
}
