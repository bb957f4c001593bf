/*
 * Single-field Gson result: the text under "Response", or null when the answer lacks that key.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateNumberModel {
    @SerializedName("Response")
    @Expose
    private String Response;

    public String getResponse() {
        return Response;
    }
}
