/*
 * Wraps the top-level JSON object whose "Response" array Gson turns into the ride records the
 * adapter lists.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutstationPojo {

    /**
     * Stays null when the JSON has no "Response" key.
     */
    @Expose
    @SerializedName("Response")
    private List<OutstationData> userCabData = null;

    public List<OutstationData> getUserCabData() {
        return userCabData;
    }

    public void setUserCabData(List<OutstationData> userCabData) {
        this.userCabData = userCabData;
    }


}
