package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

/**
 * Single-field holder for a Response string, read and written through its accessors.
 */
public class AddAddressPojo {

    @a_2
    @c_2("Response")
    private String Response;

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }
}
