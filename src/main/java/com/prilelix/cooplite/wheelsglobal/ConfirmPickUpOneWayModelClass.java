package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

/**
 * The Plus and Eco lists default to null, so both getters may return null when nothing was set.
 */
public class ConfirmPickUpOneWayModelClass {
    @c_2("Plus")
    @a_2
    private List<PlusPojo> plus = null;
    @c_2("Eco")
    @a_2
    private List<EcoPojo> eco = null;

    public List<PlusPojo> getPlus() {
        return plus;
    }

    public void setPlus(List<PlusPojo> plus) {
        this.plus = plus;
    }

    public List<EcoPojo> getEco() {
        return eco;
    }

    public void setEco(List<EcoPojo> eco) {
        this.eco = eco;
    }
}
