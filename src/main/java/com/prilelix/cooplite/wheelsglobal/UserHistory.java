/*
 * Gson wrapper for a history reply whose "Response" key holds a list of UserCabData; the list
 * stays null when the key is absent.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserHistory {

    @SerializedName("Response")
    @Expose
    private List<UserCabData> userCabData = null;

    public List<UserCabData> getUserCabData() {
        return userCabData;
    }

    /**
     * Setter for userCabData despite its name.
     */
    public void setResponse(List<UserCabData> userCabData) {
        this.userCabData = userCabData;
    }

}
