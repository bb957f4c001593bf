/*
 * Holds a distance as Jackson reads it from a JSON object with "text" and "value" keys: a display
 * string and an Integer.
 */
package com.prilelix.cooplite.wheelsglobal.database;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Distance {

    @JsonProperty("text")
    private String text;
    @JsonProperty("value")
    private Integer value;

    @JsonProperty("text")
    public String getText() {
        return text;
    }


    @JsonProperty("value")
    public Integer getValue() {
        return value;
    }

}
