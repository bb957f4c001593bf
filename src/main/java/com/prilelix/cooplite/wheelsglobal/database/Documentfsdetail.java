package com.prilelix.cooplite.wheelsglobal.database;

/**
 * An uploaded document of the user: its type (e.g. "license") and its status ("Not Uploaded" until
 * one is uploaded).
 */
public class Documentfsdetail {

    private String type;
    private String status;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
