/*
 * Holds a six-field summary of a car booking: car name, pickup location, pickup and drop
 * date-times, total fare and an image reference, all as unparsed strings. Values are set through
 * the constructor or the setters and read back unchanged, with no checks.
 */
package com.prilelix.cooplite.wheelsglobal;

public class Notificationwheel_getter_setter {

    String carname;
    String pickup_location;
    String picup_datetime;
    String drop_datetime;
    String total_fare;
    String image;

    /**
     * Argument order matches the field order above. total_fare stays a string, so any arithmetic
     * on it needs parsing by the caller.
     */
    public Notificationwheel_getter_setter(String carname, String pickup_location, String picup_datetime, String drop_datetime, String total_fare, String image) {
        this.carname = carname;
        this.pickup_location = pickup_location;
        this.picup_datetime = picup_datetime;
        this.drop_datetime = drop_datetime;
        this.total_fare = total_fare;
        this.image = image;
    }

    public String getCarname() {
        return carname;
    }

    public String getDrop_datetime() {
        return drop_datetime;
    }

    public String getImage() {
        return image;
    }

    public String getPickup_location() {
        return pickup_location;
    }

    public String getPicup_datetime() {
        return picup_datetime;
    }

    public String getTotal_fare() {
        return total_fare;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public void setDrop_datetime(String drop_datetime) {
        this.drop_datetime = drop_datetime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPickup_location(String pickup_location) {
        this.pickup_location = pickup_location;
    }

    public void setPicup_datetime(String picup_datetime) {
        this.picup_datetime = picup_datetime;
    }

    public void setTotal_fare(String total_fare) {
        this.total_fare = total_fare;
    }
}
