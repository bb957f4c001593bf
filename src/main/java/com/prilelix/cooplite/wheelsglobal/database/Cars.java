/*
 * Holds the details of one car as plain strings, including its daily and hourly prices, with
 * getters and setters for most fields. Nothing is parsed or validated, so the prices stay text
 * exactly as given to the constructor.
 */
package com.prilelix.cooplite.wheelsglobal.database;

public class Cars {

    /**
     * This field has no getter or setter, so only code in the same package can read or change it.
     */
    int allcar_fragment;
    private String category;

    private String image;

    private String luggage;

    private String name;

    private String seats;

    private String transmission;
    private String type;

    private String daily_price;
    private String hourly_price;

    /**
     * The argument order differs from the field order. Callers must pass, in this order: name,
     * type, luggage, transmission, seats, category, image, daily price, hourly price.
     */
    public Cars(int allcar_fragment, String name, String type, String luggage, String transmission, String seats, String category, String image, String daily_price, String hourly_price) {
        this.allcar_fragment = allcar_fragment;
        this.name = name;
        this.type = type;
        this.luggage = luggage;
        this.transmission = transmission;
        this.seats = seats;
        this.category = category;
        this.image = image;
        this.daily_price = daily_price;
        this.hourly_price = hourly_price;

    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Reads and writes the daily_price field, despite the doubled "e" in the accessor names.
     */
    public String getDaily_pricee() {
        return daily_price;
    }

    public void setDaily_pricee(String daily_price) {
        this.daily_price = daily_price;
    }


    public String getHourly_price() {
        return hourly_price;
    }

    public void setHourly_price(String hourly_price) {
        this.hourly_price = hourly_price;
    }

    /**
     * image has a getter but no setter, so it keeps the value given to the constructor.
     */
    public String getImage() {
        return image;
    }

    public String getLuggage() {
        return luggage;
    }

    public void setLuggage(String luggage) {
        this.luggage = luggage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Both prices and allcar_fragment are left out of this text.
        return "[category = " + category + ", name = " + name + ", image = " + image + ", luggage = " + luggage + ", seats = " + seats + ", type = " + type + ", transmission = " + transmission + "]";
    }
}
