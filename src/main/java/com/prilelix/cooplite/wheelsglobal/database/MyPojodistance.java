package com.prilelix.cooplite.wheelsglobal.database;

import c.d.a.a.s;

import java.util.List;

public class MyPojodistance {


    @s("destination_addresses")
    private List<String> destinationAddresses = null;
    @s("origin_addresses")
    private List<String> originAddresses = null;
    @s("rows")
    private List<Rawdistance> rows = null;
    @s("status")
    private String status;

    /**
     *
     * @return
     * The destinationAddresses
     */
    @s("destination_addresses")
    public List<String> getDestinationAddresses() {
        return destinationAddresses;
    }


    /**
     *
     * @return
     * The originAddresses
     */
    @s("origin_addresses")
    public List<String> getOriginAddresses() {
        return originAddresses;
    }


    /**
     *
     * @return
     * The rows
     */
    @s("rows")
    public List<Rawdistance> getRows() {
        return rows;
    }


    /**
     *
     * @return
     * The status
     */
    @s("status")
    public String getStatus() {
        return status;
    }



    @Override
    public String toString() {
        return "MyPojodistance{" +
                "destinationAddresses=" + destinationAddresses +
                ", originAddresses=" + originAddresses +
                ", rows=" + rows +
                ", status='" + status + '\'' +
                '}';
    }
}
