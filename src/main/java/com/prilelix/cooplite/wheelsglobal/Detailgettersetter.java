/*
 * Gson target for a booking's driver details: the driver's name, number and rating, the cab's
 * type, model and number, an image, the driver and booking ids, a token, the driver's position and
 * two codes. Gson fills every value through the @SerializedName keys. The values are only read
 * back through getters, so the object never changes after parsing.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detailgettersetter {
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    @SerializedName("driver_number")
    @Expose
    private String driverNumber;
    @SerializedName("estimatedtime")
    @Expose
    private String estimatedtime;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("cab_type")
    @Expose
    private String cabType;
    @SerializedName("car_model")
    @Expose
    private String carModel;
    @SerializedName("cab_number")
    @Expose
    private String cabNumber;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("reg_token")
    @Expose
    private String regToken;
    /**
     * The driver's position arrives as two strings that a caller must parse; an absent key leaves
     * null.
     */
    @SerializedName("driver_lat")
    @Expose
    private String driverLat;
    @SerializedName("driver_lng")
    @Expose
    private String driverLng;
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    /**
     * This is the only numeric field. Gson reads it as an Integer, so a missing key gives null,
     * and unboxing that null into an int would throw a NullPointerException.
     */
    @SerializedName("digit_code")
    @Expose
    private Integer digitCode;
    /**
     * Unlike digit_code, this code is kept as text and read exactly as sent.
     */
    @SerializedName("end_code")
    @Expose
    private String end_code;

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public String getEstimatedtime() {
        return estimatedtime;
    }

    public String getRating() {
        return rating;
    }

    public String getCabType() {
        return cabType;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCabNumber() {
        return cabNumber;
    }

    public String getImage() {
        return image;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getRegToken() {
        return regToken;
    }

    public String getDriverLat() {
        return driverLat;
    }

    public String getDriverLng() {
        return driverLng;
    }

    public String getBookingId() {
        return bookingId;
    }

    public Integer getDigitCode() {
        return digitCode;
    }

    public String getEnd_code() {
        return end_code;
    }
}
