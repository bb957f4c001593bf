/*
 * Gson wrapper for a JSON object whose "response" key holds an array of package entries. The list
 * stays null when that key is absent.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPackagePojo {

    @SerializedName("response")
    @Expose
    private List<GetPackagePojoModel> response = null;

    public List<GetPackagePojoModel> getResponse() {
        return response;
    }

    public void setResponse(List<GetPackagePojoModel> response) {
        this.response = response;
    }
}
