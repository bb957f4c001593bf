package com.prilelix.cooplite.wheelsglobal.database;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Maps one JSON element holding a nested distance object, a nested duration object and a status
 * string. In toString, the nested objects print with Object's default form, because Distance and
 * Duration do not override it.
 */
public class Elements {

    @JsonProperty("distance")
    private Distance distance;
    @JsonProperty("duration")
    private Duration duration;
    @JsonProperty("status")
    private String status;

    @JsonProperty("distance")
    public Distance getDistance() {
        return distance;
    }

    @JsonProperty("duration")
    public Duration getDuration() {
        return duration;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "Elements{" +
                "distance=" + distance +
                ", duration=" + duration +
                ", status='" + status + '\'' +
                '}';
    }
}
