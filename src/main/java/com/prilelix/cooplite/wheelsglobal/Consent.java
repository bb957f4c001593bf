/*
 * Gson model wrapping the single string read from the JSON key Response; the value stays null when
 * that key is absent.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Consent {
    @SerializedName("Response")
    @Expose
    private String Response;

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }
}
