package com.prilelix.cooplite.wheelsglobal.database;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Wraps one entry of the reply's "rows" array as the list of Elements under its "elements" key.
 * The list is null when the key is absent.
 */
public class Rawdistance {

    @JsonProperty("elements")
    private List<Elements> elements = null;

    @JsonProperty("elements")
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
