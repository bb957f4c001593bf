/*
 * Top level of a parsed JSON distance reply. Jackson fills the annotated private fields directly,
 * since there are no setters. Data runs from rows, each a Rawdistance, to its elements, each an
 * Elements holding a Distance and a Duration. The two address lists hold the reply's origin and
 * destination strings.
 */
package com.prilelix.cooplite.wheelsglobal.database;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MyPojodistance {


    @JsonProperty("destination_addresses")
    private List<String> destinationAddresses = null;
    @JsonProperty("origin_addresses")
    private List<String> originAddresses = null;
    @JsonProperty("rows")
    private List<Rawdistance> rows = null;
    @JsonProperty("status")
    private String status;

    /**
     *
     * @return
     * The destinationAddresses
     */
    @JsonProperty("destination_addresses")
    public List<String> getDestinationAddresses() {
        return destinationAddresses;
    }


    /**
     *
     * @return
     * The originAddresses
     */
    @JsonProperty("origin_addresses")
    public List<String> getOriginAddresses() {
        return originAddresses;
    }


    /**
     *
     * @return
     * The rows
     */
    @JsonProperty("rows")
    public List<Rawdistance> getRows() {
        return rows;
    }


    /**
     *
     * @return
     * The status
     */
    @JsonProperty("status")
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
