package com.prilelix.cooplite.wheelsglobal;

public final class Manifest {

    /**
     * This class defines constants for permissions.
     */
    public static final class permission {

        /**
         * Permission name scoped to this package so it does not clash with other apps.
         */
        public static final String MAPS_RECEIVE = "com.prilelix.cooplite.wheelsglobal.permission.MAPS_RECEIVE";
    }
}
