package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

public class PojoDriverDetail {

    /**
     * Starts as null, so getDetails returns null until a list is set.
     */
    @a_2
    @c_2("Details")
    private List<DriverDetailgettersetter> details = null;

    public List<DriverDetailgettersetter> getDetails() {
        return details;
    }

    public void setDetails(List<DriverDetailgettersetter> details) {
        this.details = details;
    }

}
