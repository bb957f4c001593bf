package com.prilelix.cooplite.wheelsglobal;

/**
 * A driver's record under "driver/" in the realtime database, read with getValue(User.class).
 */
public class User {
    private String status;

    public User() {
    }

    public String getStatus() {
        return status;
    }
}
