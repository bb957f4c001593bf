/*
 * Holds one booking's full record as Gson parses it from JSON: the amount, booking time and
 * status, the driver's name and vehicle number, the pickup and drop coordinates, the distance, a
 * code, a uid, an image and the waiting time. Every value is a String exactly as sent, so nothing
 * is checked or converted here. Any field whose key is missing stays null. The getters and setters
 * just read and write each field.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bookingstatusgettersetter {


    /**
     * The amount is text, so any arithmetic or currency formatting needs a parse first. That parse
     * fails on null or on text that is not a number.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("booking_time")
    private String bookingTime;
    /**
     * Coordinates are stored as strings. Building a map position needs Double.parseDouble on the
     * lat and lng pair, and a missing key leaves a null that the parse cannot accept.
     */
    @Expose
    @SerializedName("pickup_lng")
    private String pickupLng;
    @Expose
    @SerializedName("booking_status")
    private String bookingStatus;
    @Expose
    @SerializedName("car_number")
    private String carNumber;
    /**
     * The drop lng and lat are declared separately and in the opposite order to the pickup pair.
     * Pair them by name, not by position.
     */
    @Expose
    @SerializedName("drop_lng")
    private String dropLng;
    @Expose
    @SerializedName("drop_lat")
    private String dropLat;
    /**
     * The distance arrives as text in whatever unit and format the server uses. Nothing here
     * rounds it or validates it.
     */
    @Expose
    @SerializedName("kms")
    private String kms;
    @Expose
    @SerializedName("driver_name")
    private String driverName;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * uid and bookingId come from different keys ("uid" and "booking_id"), so one cannot stand in
     * for the other when matching records.
     */
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("booking_id")
    private String bookingId;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("pickup_lat")
    private String pickupLat;
    /**
     * The value of "code" is passed through unchanged. Nothing in this class checks its length or
     * content.
     */
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * The waiting time is kept as raw text. Any conversion to a number or a duration is left to
     * the caller.
     */
    @Expose
    @SerializedName("waiting_time")
    private String waitingTime;

    public String getAmount() {
        return amount;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDropLat() {
        return dropLat;
    }

    public String getDropLng() {
        return dropLng;
    }

    public String getImage() {
        return image;
    }

    public String getKms() {
        return kms;
    }

    public String getPickupLat() {
        return pickupLat;
    }

    public String getPickupLng() {
        return pickupLng;
    }

    public String getUid() {
        return uid;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDropLat(String dropLat) {
        this.dropLat = dropLat;
    }

    public void setDropLng(String dropLng) {
        this.dropLng = dropLng;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKms(String kms) {
        this.kms = kms;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public void setPickupLng(String pickupLng) {
        this.pickupLng = pickupLng;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }
}
