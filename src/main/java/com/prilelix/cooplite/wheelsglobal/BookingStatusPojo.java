package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

/**
 * response is a single String, while details is a list.
 */
public class BookingStatusPojo {

    @c_2("response")
    @a_2
    private String response;
    /**
     * Null until set, so check before iterating.
     */
    @c_2("details")
    @a_2
    private List<BookingPojoModel> details = null;

    public List<BookingPojoModel> getDetails() {
        return details;
    }

    public String getResponse() {
        return response;
    }

    public void setDetails(List<BookingPojoModel> details) {
        this.details = details;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
