package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * One booking row for the outstation ride history. Every value is kept as a String, including
 * coordinates, distances, charges and rating, so any arithmetic or parsing happens where the value
 * is used. The list adapter reads these fields directly and passes most of them on to the details
 * screen.
 */
public class OutstationData {

    /**
     * Shown on the list row after the "Booking Id : " prefix.
     */
    @a_2
    @c_2("booking_id")
    private String booking_id;
    /**
     * Only "Completed", in any letter case, shows the row as completed. Every other value,
     * including a different spelling, shows it as cancelled. Must not be null when the row is
     * bound.
     */
    @a_2
    @c_2("booking_status")
    private String booking_status;
    @a_2
    @c_2("booking_time")
    private String booking_time;
    /**
     * The literal text "Null", in any letter case, hides the car line instead of printing it. A
     * real null here fails at bind time.
     */
    @a_2
    @c_2("car_model")
    private String car_model;
    /**
     * Appended to the car line in the form "Model (Coop X)".
     */
    @a_2
    @c_2("coop_category")
    private String coop_category;
    @a_2
    @c_2("driver_charges")
    private String driver_charges;
    /**
     * A null name hides both the driver title and the rating bar on the row.
     */
    @a_2
    @c_2("driver_name")
    private String driver_name;
    @a_2
    @c_2("drop_lat")
    private String drop_lat;
    @a_2
    @c_2("drop_lng")
    private String drop_lng;
    @a_2
    @c_2("dropoff")
    private String dropoff;
    @a_2
    @c_2("duration")
    private String duration;
    @a_2
    @c_2("duration_charges")
    private String duration_charges;
    /**
     * Loaded into the row avatar. While loading or on failure, the profile icon is shown instead.
     */
    @a_2
    @c_2("image")
    private String image;
    @a_2
    @c_2("kms")
    private String kms;
    @a_2
    @c_2("night_charges")
    private String night_charges;
    /**
     * Forwarded under the key "notes_rating_more", not "notes".
     */
    @a_2
    @c_2("notes")
    private String notes;
    @a_2
    @c_2("payment_mode")
    private String payment_mode;
    @a_2
    @c_2("pickup")
    private String pickup;
    @a_2
    @c_2("pickup_lat")
    private String pickup_lat;
    @a_2
    @c_2("pickup_lng")
    private String pickup_lng;
    /**
     * Must hold a whole number such as "4". The adapter passes it to Integer.parseInt, so "4.5",
     * an empty string or null throws while the row binds.
     */
    @a_2
    @c_2("rating")
    private String rating;
    @a_2
    @c_2("remaining_kms")
    private String remaining_kms;
    @a_2
    @c_2("remaining_kms_charges")
    private String remaining_kms_charges;
    @a_2
    @c_2("ride_completed")
    private String ride_completed;
    /**
     * Forwarded to the details screen under the key "star_rating_more", not "star_rating".
     */
    @a_2
    @c_2("star_rating")
    private String star_rating;
    @a_2
    @c_2("tax")
    private String tax;
    /**
     * Only the exact text "0" hides the price. "0.00" or "0.0" still shows, for example "₹ 0.00".
     * Must not be null when the row is bound.
     */
    @a_2
    @c_2("total")
    private String total;
    @a_2
    @c_2("trip")
    private String trip;
    /**
     * Base distance and its charge are shown only on the details screen, not on the list row.
     */
    @a_2
    @c_2("base_km")
    private String base_km;
    @a_2
    @c_2("base_km_charges")
    private String base_km_charges;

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
