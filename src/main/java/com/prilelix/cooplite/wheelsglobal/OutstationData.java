/*
 * Holds one outstation ride record as Gson reads it from a JSON object, each field filled from the
 * key named in its @SerializedName. Every value is kept as a String, coordinates and money amounts
 * included, so any caller compares or parses the text itself. The adapter reads the getters to
 * fill a list row. On a tap it copies every field except booking_id and booking_status into a
 * Bundle for the ride details screen. The setters only overwrite a field and check nothing.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the private fields directly by reflection, so a key missing from the JSON leaves its
 * field null rather than empty, and the getter then returns that null.
 */
public class OutstationData {

    /**
     * Shown in the row after the text "Booking Id : ", so a null id reads "Booking Id : null".
     */
    @Expose
    @SerializedName("booking_id")
    private String booking_id;
    /**
     * The adapter shows COMPLETED when this equals "Completed" in any letter case, and CANCELLED
     * for every other value. It calls equalsIgnoreCase on it, so a row needs it non-null.
     */
    @Expose
    @SerializedName("booking_status")
    private String booking_status;
    @Expose
    @SerializedName("booking_time")
    private String booking_time;
    /**
     * The adapter treats the text "Null", in any letter case, as no model and hides the car line.
     * It calls equalsIgnoreCase on the value, so a row needs it present.
     */
    @Expose
    @SerializedName("car_model")
    private String car_model;
    /**
     * Appended to the car model in the row, so "Sedan" with category "2" reads "Sedan (Coop 2)".
     * The details screen gets it under the key "coop__category".
     */
    @Expose
    @SerializedName("coop_category")
    private String coop_category;
    @Expose
    @SerializedName("driver_charges")
    private String driver_charges;
    @Expose
    @SerializedName("driver_name")
    private String driver_name;
    /**
     * Coordinates stay text here. The adapter passes all four through the Bundle unparsed, under
     * the same key names as the fields.
     */
    @Expose
    @SerializedName("drop_lat")
    private String drop_lat;
    @Expose
    @SerializedName("drop_lng")
    private String drop_lng;
    @Expose
    @SerializedName("dropoff")
    private String dropoff;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("duration_charges")
    private String duration_charges;
    /**
     * Handed straight to Picasso as the image to load. When it cannot be loaded, the row shows the
     * default profile drawable instead.
     */
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("kms")
    private String kms;
    @Expose
    @SerializedName("night_charges")
    private String night_charges;
    /**
     * Passed to the details screen under "notes_rating_more" rather than under its own name.
     */
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("payment_mode")
    private String payment_mode;
    @Expose
    @SerializedName("pickup")
    private String pickup;
    @Expose
    @SerializedName("pickup_lat")
    private String pickup_lat;
    @Expose
    @SerializedName("pickup_lng")
    private String pickup_lng;
    /**
     * The driver's rating, such as "4" or "4.5"; the adapter shows no stars when it is empty or null.
     */
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("remaining_kms")
    private String remaining_kms;
    @Expose
    @SerializedName("remaining_kms_charges")
    private String remaining_kms_charges;
    @Expose
    @SerializedName("ride_completed")
    private String ride_completed;
    /**
     * Passed to the details screen under "star_rating_more". The row's stars come from rating
     * instead.
     */
    @Expose
    @SerializedName("star_rating")
    private String star_rating;
    @Expose
    @SerializedName("tax")
    private String tax;
    /**
     * The adapter hides the price only when this is exactly "0". Because the test is on text,
     * "0.00" still shows, prefixed with the rupee sign. The value must be present for the
     * comparison.
     */
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("trip")
    private String trip;
    /**
     * Like the other charge fields, base_km and base_km_charges are only passed on to the details
     * screen; this class computes no fare from them.
     */
    @Expose
    @SerializedName("base_km")
    private String base_km;
    @Expose
    @SerializedName("base_km_charges")
    private String base_km_charges;

    /**
     * Each getter returns the stored reference as is, with no default for a missing key.
     */
    public String getBase_km() {
        return base_km;
    }

    public String getBase_km_charges() {
        return base_km_charges;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getCoop_category() {
        return coop_category;
    }

    public String getDriver_charges() {
        return driver_charges;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDrop_lat() {
        return drop_lat;
    }

    public String getDrop_lng() {
        return drop_lng;
    }

    public String getDropoff() {
        return dropoff;
    }

    public String getDuration() {
        return duration;
    }

    public String getDuration_charges() {
        return duration_charges;
    }

    public String getImage() {
        return image;
    }

    public String getKms() {
        return kms;
    }

    public String getNight_charges() {
        return night_charges;
    }

    public String getNotes() {
        return notes;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getPickup() {
        return pickup;
    }

    public String getPickup_lat() {
        return pickup_lat;
    }

    public String getPickup_lng() {
        return pickup_lng;
    }

    /**
     * Read by the adapter with Float.parseFloat when non-empty, so any non-empty value has to be
     * numeric text such as "3".
     */
    public String getRating() {
        return rating;
    }

    public String getRemaining_kms() {
        return remaining_kms;
    }

    public String getRemaining_kms_charges() {
        return remaining_kms_charges;
    }

    public String getRide_completed() {
        return ride_completed;
    }

    public String getStar_rating() {
        return star_rating;
    }

    public String getTax() {
        return tax;
    }

    public String getTotal() {
        return total;
    }

    public String getTrip() {
        return trip;
    }
    /**
     * The setters store the argument unchecked, so a change to one charge does not update total or
     * tax.
     */
    public void setBase_km(String base_km) {
        this.base_km = base_km;
    }

    public void setBase_km_charges(String base_km_charges) {
        this.base_km_charges = base_km_charges;
    }


    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public void setBooking_status(String booking_status) {
        this.booking_status = booking_status;
    }

    public void setBooking_time(String booking_time) {
        this.booking_time = booking_time;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setCoop_category(String coop_category) {
        this.coop_category = coop_category;
    }

    public void setDriver_charges(String driver_charges) {
        this.driver_charges = driver_charges;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDrop_lat(String drop_lat) {
        this.drop_lat = drop_lat;
    }

    public void setDrop_lng(String drop_lng) {
        this.drop_lng = drop_lng;
    }

    public void setDropoff(String dropoff) {
        this.dropoff = dropoff;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDuration_charges(String duration_charges) {
        this.duration_charges = duration_charges;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKms(String kms) {
        this.kms = kms;
    }

    public void setNight_charges(String night_charges) {
        this.night_charges = night_charges;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setPickup(String pickup) {
        this.pickup = pickup;
    }

    public void setPickup_lat(String pickup_lat) {
        this.pickup_lat = pickup_lat;
    }

    public void setPickup_lng(String pickup_lng) {
        this.pickup_lng = pickup_lng;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRemaining_kms(String remaining_kms) {
        this.remaining_kms = remaining_kms;
    }

    public void setRemaining_kms_charges(String remaining_kms_charges) {
        this.remaining_kms_charges = remaining_kms_charges;
    }

    public void setRide_completed(String ride_completed) {
        this.ride_completed = ride_completed;
    }

    public void setStar_rating(String star_rating) {
        this.star_rating = star_rating;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

}
