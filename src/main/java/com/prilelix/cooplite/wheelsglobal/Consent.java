package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

public class Consent {
    @c_2("Response")
    @a_2
    private String Response;

    public String getResponse() {
        return Response;
    }

    /**
     * The field name is capitalised, so it differs from the parameter without needing this.
     */
    public void setResponse(String response) {
        Response = response;
    }
}
