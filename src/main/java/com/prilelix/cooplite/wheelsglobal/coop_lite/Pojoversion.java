/*
 * Gson model for an answer carrying one "Response" string; Gson fills it, and getResponse reads it
 * back.
 */
package com.prilelix.cooplite.wheelsglobal.coop_lite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pojoversion {
    @SerializedName("Response")
    @Expose
    private String Response;

    public String getResponse() {
        return Response;
    }
}
