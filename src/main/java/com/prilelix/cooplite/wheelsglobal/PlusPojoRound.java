package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * Fare details for a round option. Compared with PlusPojo it adds base_fare_rem, base_fare_km and
 * rem_km and has no ride_duration, so the two classes cannot stand in for each other. All values
 * are Strings and parsing is left to the caller.
 */
public class PlusPojoRound
{
    @a_2
    @c_2("extra_min")
    private String extra_min;

    @a_2
    @c_2("gst")
    private String gst;

    @a_2
    @c_2("duration")
    private String duration;

    @a_2
    @c_2("approx")
    private String approx;

    @a_2
    @c_2("base_fare")
    private String base_fare;

    @a_2
    @c_2("base_fare_rem")
    private String base_fare_rem;

    @a_2
    @c_2("night_charges")
    private String night_charges;

    @a_2
    @c_2("driver_allowance")
    private String driver_allowance;

    @a_2
    @c_2("capacity")
    private String capacity;

    @a_2
    @c_2("extra_km")
    private String extra_km;

    @a_2
    @c_2("base_fare_km")
    private String base_fare_km;


    @a_2
    @c_2("rem_km")
    private String rem_km;

    /**
     * Accessors do no conversion or validation; a value never set reads back as null.
     */
    public String getApprox() {
        return approx;
    }

    public void setApprox(String approx) {
        this.approx = approx;
    }

    public String getBase_fare() {
        return base_fare;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }

    public String getBase_fare_km() {
        return base_fare_km;
    }

    public void setBase_fare_km(String base_fare_km) {
        this.base_fare_km = base_fare_km;
    }

    public String getBase_fare_rem() {
        return base_fare_rem;
    }

    public void setBase_fare_rem(String base_fare_rem) {
        this.base_fare_rem = base_fare_rem;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getDriver_allowance() {
        return driver_allowance;
    }

    public void setDriver_allowance(String driver_allowance) {
        this.driver_allowance = driver_allowance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getExtra_km() {
        return extra_km;
    }

    public void setExtra_km(String extra_km) {
        this.extra_km = extra_km;
    }

    public String getExtra_min() {
        return extra_min;
    }

    public void setExtra_min(String extra_min) {
        this.extra_min = extra_min;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getNight_charges() {
        return night_charges;
    }

    public void setNight_charges(String night_charges) {
        this.night_charges = night_charges;
    }

    public String getRem_km() {
        return rem_km;
    }

    public void setRem_km(String rem_km) {
        this.rem_km = rem_km;
    }

    /**
     * Lists all twelve fields in declaration order; a field added above must be added here too or
     * it will be missing from logs. The single quotes show an empty value as '' and an unset one
     * as 'null'.
     */
    @Override
    public String toString() {
        return "PlusPojoRound{" +
                "extra_min='" + extra_min + '\'' +
                ", gst='" + gst + '\'' +
                ", duration='" + duration + '\'' +
                ", approx='" + approx + '\'' +
                ", base_fare='" + base_fare + '\'' +
                ", base_fare_rem='" + base_fare_rem + '\'' +
                ", night_charges='" + night_charges + '\'' +
                ", driver_allowance='" + driver_allowance + '\'' +
                ", capacity='" + capacity + '\'' +
                ", extra_km='" + extra_km + '\'' +
                ", base_fare_km='" + base_fare_km + '\'' +
                ", rem_km='" + rem_km + '\'' +
                '}';
    }
}
