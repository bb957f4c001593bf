/*
 * Gson model for one cab booking in a history reply: each @SerializedName maps a JSON key onto a
 * private String field, and plain getters and setters expose them. @Expose only matters when Gson
 * is built to require it; otherwise every field here is read anyway. All values, including
 * coordinates, fares and ratings, stay strings, so callers must parse them, and any key missing
 * from the JSON leaves its field null.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCabData {

    /**
     * Field name matches the JSON key exactly, unlike most fields below, which use camelCase.
     */
    @SerializedName("booking_id")
    @Expose
    private String booking_id;
    /**
     * Coordinates stay text; callers must parse them before use on a map, and an absent key gives
     * null.
     */
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lng")
    @Expose
    private String pickupLng;
    @SerializedName("drop_lat")
    @Expose
    private String dropLat;
    @SerializedName("drop_lng")
    @Expose
    private String dropLng;
    @SerializedName("pickup")
    @Expose
    private String pickup;
    @SerializedName("dropoff")
    @Expose
    private String dropoff;
    /**
     * Kept as the server's string; no date parsing happens here.
     */
    @SerializedName("booking_time")
    @Expose
    private String bookingTime;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    @SerializedName("car_model")
    @Expose
    private String carModel;
    /**
     * Read as a string whatever the server sends for the coupon.
     */
    @SerializedName("coupon")
    @Expose
    private String coupon;
    /**
     * Money amounts from total through sub_total are all strings; no arithmetic or consistency
     * check between them happens in this class.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("trip_fare")
    @Expose
    private String tripFare;
    @SerializedName("base_fare")
    @Expose
    private String baseFare;
    @SerializedName("toll_tax")
    @Expose
    private String tollTax;
    @SerializedName("mcd_tax")
    @Expose
    private String mcdTax;
    @SerializedName("parking")
    @Expose
    private String parking;
    @SerializedName("gst")
    @Expose
    private String gst;
    @SerializedName("minute_charges")
    @Expose
    private String minuteCharges;
    @SerializedName("km_charges")
    @Expose
    private String kmCharges;
    @SerializedName("wait_charges")
    @Expose
    private String waitCharges;
    @SerializedName("sub_total")
    @Expose
    private String subTotal;
    /**
     * The JSON key cancellation_fees maps to a field spelled cancelationcharge, with one l.
     */
    @SerializedName("cancellation_fees")
    @Expose
    private String cancelationcharge;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    /**
     * booking_status and ride_completed are kept as raw text; their allowed values are not checked
     * here.
     */
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;
    @SerializedName("ride_completed")
    @Expose
    private String rideCompleted;
    /**
     * rating and star_rating are separate keys, each kept as text.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("star_rating")
    @Expose
    private String star_rating;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("coop_category")
    @Expose
    private String coop_category;
    /**
     * Plain string as sent by the server.
     */
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Getter and setter names follow the field names as they stand, so underscores remain in this
     * pair and a few others.
     */
    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public String getPickupLng() {
        return pickupLng;
    }

    public void setPickupLng(String pickupLng) {
        this.pickupLng = pickupLng;
    }

    public String getDropLat() {
        return dropLat;
    }

    public void setDropLat(String dropLat) {
        this.dropLat = dropLat;
    }

    public String getDropLng() {
        return dropLng;
    }

    public void setDropLng(String dropLng) {
        this.dropLng = dropLng;
    }

    public String getPickup() {
        return pickup;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public String getDropoff() {
        return dropoff;
    }

    public void setDropoff(String dropoff) {
        this.dropoff = dropoff;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTripFare() {
        return tripFare;
    }

    public void setTripFare(String tripFare) {
        this.tripFare = tripFare;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getTollTax() {
        return tollTax;
    }

    public void setTollTax(String tollTax) {
        this.tollTax = tollTax;
    }

    public String getMcdTax() {
        return mcdTax;
    }

    public void setMcdTax(String mcdTax) {
        this.mcdTax = mcdTax;
    }

    public String getParking() {
        return parking;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getMinuteCharges() {
        return minuteCharges;
    }

    public void setMinuteCharges(String minuteCharges) {
        this.minuteCharges = minuteCharges;
    }

    public String getKmCharges() {
        return kmCharges;
    }

    public void setKmCharges(String kmCharges) {
        this.kmCharges = kmCharges;
    }

    public String getWaitCharges() {
        return waitCharges;
    }

    public void setWaitCharges(String waitCharges) {
        this.waitCharges = waitCharges;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * Returns the value read from the cancellation_fees key.
     */
    public String getCancelationcharge() {
        return cancelationcharge;
    }

    public void setCancelationcharge(String cancelationcharge) {
        this.cancelationcharge = cancelationcharge;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getRideCompleted() {
        return rideCompleted;
    }

    public void setRideCompleted(String rideCompleted) {
        this.rideCompleted = rideCompleted;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * Returns the star_rating key's value, separate from getRating.
     */
    public String getStar_rating() {
        return star_rating;
    }

    public void setStar_rating(String star_rating) {
        this.star_rating = star_rating;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns the coop_category key's value unparsed.
     */
    public String getCoop_category() {
        return coop_category;
    }

    public void setCoop_category(String coop_category) {
        this.coop_category = coop_category;
    }


}
