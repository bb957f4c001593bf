package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

/**
 * Top-level response wrapper for the outstation ride history.
 */
public class OutstationPojo {

    @a_2
    @c_2("Response")
    private List<OutstationData> userCabData = null;

    public List<OutstationData> getUserCabData() {
        return userCabData;
    }

    public void setUserCabData(List<OutstationData> userCabData) {
        this.userCabData = userCabData;
    }


}
