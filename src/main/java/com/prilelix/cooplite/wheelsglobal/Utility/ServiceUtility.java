package com.prilelix.cooplite.wheelsglobal.Utility;

public class ServiceUtility {

    /** The value itself, or "" for null. */
    public static Object chkNull(Object pData) {
        return pData == null ? "" : pData;
    }
}
