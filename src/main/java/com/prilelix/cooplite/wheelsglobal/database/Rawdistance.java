package com.prilelix.cooplite.wheelsglobal.database;

import c.d.a.a.s;

import java.util.List;

public class Rawdistance {

    @s("elements")
    private List<Elements> elements = null;

    @s("elements")
    public List<Elements> getElements() {
        return elements;
    }

    @Override
    public String toString() {
        return "Rawdistance{" +
                "elements=" + elements +
                '}';
    }
}
