package com.prilelix.cooplite.wheelsglobal.database;

import c.d.a.a.s;

public class Elements {

    @s("distance")
    private Distance distance;
    @s("duration")
    private Duration duration;
    @s("status")
    private String status;

    @s("distance")
    public Distance getDistance() {
        return distance;
    }

    @s("duration")
    public Duration getDuration() {
        return duration;
    }

    @s("status")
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
