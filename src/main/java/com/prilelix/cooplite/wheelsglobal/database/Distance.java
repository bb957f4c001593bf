package com.prilelix.cooplite.wheelsglobal.database;

import c.d.a.a.s;

public class Distance {

    @s("text")
    private String text;
    @s("value")
    private Integer value;

    @s("text")
    public String getText() {
        return text;
    }


    @s("value")
    public Integer getValue() {
        return value;
    }

}
