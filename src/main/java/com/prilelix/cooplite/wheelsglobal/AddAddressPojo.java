/*
 * Holds one string that Gson maps to and from the JSON key "Response", read and set through a
 * getter and setter.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAddressPojo {

    @Expose
    @SerializedName("Response")
    private String Response;

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }
}
