package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * Status record for one booking. Every value is a String, including amount, kms, waiting_time and
 * the coordinates. Parse before doing arithmetic and expect null for anything not set.
 */
public class Bookingstatusgettersetter {


    @a_2
    @c_2("amount")
    private String amount;
    @a_2
    @c_2("booking_time")
    private String bookingTime;
    /**
     * Pickup and drop positions are split into separate latitude and longitude Strings. Pair
     * pickupLat with pickupLng, and dropLat with dropLng. For example, "12.97" and "77.59" give
     * 12.97 and 77.59 after Double.parseDouble.
     */
    @a_2
    @c_2("pickup_lng")
    private String pickupLng;
    @a_2
    @c_2("booking_status")
    private String bookingStatus;
    @a_2
    @c_2("car_number")
    private String carNumber;
    @a_2
    @c_2("drop_lng")
    private String dropLng;
    @a_2
    @c_2("drop_lat")
    private String dropLat;
    @a_2
    @c_2("kms")
    private String kms;
    @a_2
    @c_2("driver_name")
    private String driverName;
    @a_2
    @c_2("image")
    private String image;
    @a_2
    @c_2("uid")
    private String uid;
    @a_2
    @c_2("booking_id")
    private String bookingId;
    @a_2
    @c_2("category")
    private String category;
    /**
     * Pairs with pickupLng. Taking the longitude from a drop field gives a point that was never
     * part of this booking.
     */
    @a_2
    @c_2("pickup_lat")
    private String pickupLat;
    @a_2
    @c_2("code")
    private String code;
    @a_2
    @c_2("waiting_time")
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
