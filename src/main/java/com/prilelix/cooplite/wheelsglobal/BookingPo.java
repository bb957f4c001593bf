package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

public class BookingPo {
    /**
     * Null until set, so check before iterating.
     */
    @a_2
    @c_2("Details")
    private List<Detailgettersetter> details = null;

    public List<Detailgettersetter> getDetails() {
        return details;
    }

    public void setDetails(List<Detailgettersetter> details) {
        this.details = details;
    }
}
