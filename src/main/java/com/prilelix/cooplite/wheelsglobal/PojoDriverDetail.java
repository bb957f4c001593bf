/*
 * Gson model whose only field takes the "Details" array; because it starts as null, a reply
 * lacking that key yields null, not an empty list.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoDriverDetail {

    @Expose
    @SerializedName("Details")
    private List<DriverDetailgettersetter> details = null;

    public List<DriverDetailgettersetter> getDetails() {
        return details;
    }

    public void setDetails(List<DriverDetailgettersetter> details) {
        this.details = details;
    }

}
