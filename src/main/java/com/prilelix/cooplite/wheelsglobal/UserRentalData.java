/*
 * Holds one booking record decoded from JSON by Gson, with each field bound to a JSON key through
 * @SerializedName and every value kept as a String, including fares, coordinates and ratings. Gson
 * fills the private fields reflectively at parse time, and callers then read them through the
 * getters. The setters let code build or change a record by hand. No field depends on another, and
 * no call order is required.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates the object itself and leaves untouched any field whose key is absent or given as
 * JSON null. Such fields stay null rather than empty, so every getter can return null.
 */
public class UserRentalData {
    @Expose
    @SerializedName("booking_id")
    private String booking_id;
    @Expose
    @SerializedName("coupon")
    private String coupon;
    @Expose
    @SerializedName("package")
    private String packages;
    /**
     * Because the type is String, Gson accepts a JSON string or a JSON number here. An input of
     * 45.5 is stored as the text 45.5, and a JSON true becomes the text true, so arithmetic on
     * charges needs explicit parsing.
     */
    @Expose
    @SerializedName("extra_km_charges")
    private String extra_km_charges;
    @Expose
    @SerializedName("sub_total")
    private String sub_total;
    @Expose
    @SerializedName("base_fare")
    private String base_fare;
    @Expose
    @SerializedName("trip_fare")
    private String trip_fare;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("dropoff")
    private String dropoff;
    @Expose
    @SerializedName("extra_km")
    private String extra_km;
    @Expose
    @SerializedName("booking_time")
    private String booking_time;
    /**
     * Coordinates arrive as text. A caller that turns drop_lat and drop_lng into a location must
     * parse both and handle null or non-numeric values, since nothing here checks them.
     */
    @Expose
    @SerializedName("drop_lat")
    private String drop_lat;
    @Expose
    @SerializedName("driver_name")
    private String driver_name;
    @Expose
    @SerializedName("payment_mode")
    private String payment_mode;
    @Expose
    @SerializedName("booking_status")
    private String booking_status;
    @Expose
    @SerializedName("extra_min_charges")
    private String extra_min_charges;
    @Expose
    @SerializedName("star_rating")
    private String star_rating;
    @Expose
    @SerializedName("ride_completed")
    private String ride_completed;
    @Expose
    @SerializedName("coop_category")
    private String coop_category;
    @Expose
    @SerializedName("pickup")
    private String pickup;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("drop_lng")
    private String drop_lng;
    /**
     * total, sub_total, gst and the fare fields are stored independently. Nothing checks that they
     * add up, so any amount shown is exactly what the JSON supplied.
     */
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("pickup_lng")
    private String pickup_lng;
    @Expose
    @SerializedName("extra_min")
    private String extra_min;
    @Expose
    @SerializedName("car_model")
    private String car_model;
    @Expose
    @SerializedName("pickup_lat")
    private String pickup_lat;
    @Expose
    @SerializedName("gst")
    private String gst;

    /**
     * Getters return the stored reference directly; since String is immutable, callers cannot
     * alter the record through them.
     */
    public String getBooking_id() {
        return booking_id;
    }

    public String getCoupon() {
        return coupon;
    }

    /**
     * Returns the value read from the JSON key package.
     */
    public String getPackages() {
        return packages;
    }

    public String getExtra_km_charges() {
        return extra_km_charges;
    }

    public String getSub_total() {
        return sub_total;
    }

    public String getBase_fare() {
        return base_fare;
    }

    public String getTrip_fare() {
        return trip_fare;
    }

    public String getImage() {
        return image;
    }

    public String getDropoff() {
        return dropoff;
    }

    public String getExtra_km() {
        return extra_km;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public String getDrop_lat() {
        return drop_lat;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public String getExtra_min_charges() {
        return extra_min_charges;
    }

    public String getStar_rating() {
        return star_rating;
    }

    public String getRide_completed() {
        return ride_completed;
    }

    public String getCoop_category() {
        return coop_category;
    }

    public String getPickup() {
        return pickup;
    }

    public String getNotes() {
        return notes;
    }

    public String getRating() {
        return rating;
    }

    public String getDrop_lng() {
        return drop_lng;
    }

    public String getTotal() {
        return total;
    }

    public String getPickup_lng() {
        return pickup_lng;
    }

    public String getExtra_min() {
        return extra_min;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getPickup_lat() {
        return pickup_lat;
    }

    public String getGst() {
        return gst;
    }

    /**
     * Setters overwrite without validation, so null or any text is accepted and later returned
     * unchanged by the matching getter.
     */
    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     * Sets the field that Gson writes under the key package when this object is serialised.
     */
    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setExtra_km_charges(String extra_km_charges) {
        this.extra_km_charges = extra_km_charges;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }

    public void setTrip_fare(String trip_fare) {
        this.trip_fare = trip_fare;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDropoff(String dropoff) {
        this.dropoff = dropoff;
    }

    public void setExtra_km(String extra_km) {
        this.extra_km = extra_km;
    }

    public void setBooking_time(String booking_time) {
        this.booking_time = booking_time;
    }

    public void setDrop_lat(String drop_lat) {
        this.drop_lat = drop_lat;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setBooking_status(String booking_status) {
        this.booking_status = booking_status;
    }

    public void setExtra_min_charges(String extra_min_charges) {
        this.extra_min_charges = extra_min_charges;
    }

    public void setStar_rating(String star_rating) {
        this.star_rating = star_rating;
    }

    public void setRide_completed(String ride_completed) {
        this.ride_completed = ride_completed;
    }

    public void setCoop_category(String coop_category) {
        this.coop_category = coop_category;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setDrop_lng(String drop_lng) {
        this.drop_lng = drop_lng;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setPickup_lng(String pickup_lng) {
        this.pickup_lng = pickup_lng;
    }

    public void setExtra_min(String extra_min) {
        this.extra_min = extra_min;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setPickup_lat(String pickup_lat) {
        this.pickup_lat = pickup_lat;
    }

    /**
     * Like every setter here, this touches only its own field, so changing gst does not adjust
     * total.
     */
    public void setGst(String gst) {
        this.gst = gst;
    }
}
