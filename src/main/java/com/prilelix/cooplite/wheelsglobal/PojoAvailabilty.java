package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

/**
 * show_cabs is text, not a boolean. The driver list is exposed as "drivers" but tagged "Details",
 * the same tag PojoDriverDetail uses.
 */
public class PojoAvailabilty
{
    @a_2
    @c_2("show_cabs")
    private String show_cabs;

    @a_2
    @c_2("Details")
    private List<DriverAvailabilitygettersetter> drivers;

    public String getShow_cabs ()
    {
        return show_cabs;
    }

    public void setShow_cabs (String show_cabs)
    {
        this.show_cabs = show_cabs;
    }

    public List<DriverAvailabilitygettersetter> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<DriverAvailabilitygettersetter> drivers) {
        this.drivers = drivers;
    }
}
