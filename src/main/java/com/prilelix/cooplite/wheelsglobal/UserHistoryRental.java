/*
 * Gson wrapper for a rental history reply whose "Response" key holds a list of UserRentalData,
 * left null when the key is absent.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserHistoryRental {

    @SerializedName("Response")
    @Expose
    private List<UserRentalData> userCabData = null;

    public List<UserRentalData> getUserCabData() {
        return userCabData;
    }

    public void setUserCabData(List<UserRentalData> userCabData) {
        this.userCabData = userCabData;
    }

}
