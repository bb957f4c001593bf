package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

/**
 * Both lists start as null and stay null unless set, so check them before iterating.
 */
public class RentalCabSearchPojo {

    @a_2
    @c_2("Plus")
    private List<RentalPlus> plus = null;

    @a_2
    @c_2("Eco")
    private List<RentalEco> eco = null;

    public List<RentalEco> getEco() {
        return eco;
    }

    public List<RentalPlus> getPlus() {
        return plus;
    }

    public void setEco(List<RentalEco> eco) {
        this.eco = eco;
    }

    public void setPlus(List<RentalPlus> plus) {
        this.plus = plus;
    }
}
