/*
 * Top-level Jackson binding for an offers response. The JSON "response" array is mapped into a
 * list of Offers_Adapter items, and any other top-level key is kept in additionalProperties.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfferPojo {

    @JsonProperty("response")
    private List<Offers_Adapter> response = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public OfferPojo() {
    }

    @JsonProperty("response")
    public List<Offers_Adapter> getResponse() {
        return response;
    }

    @JsonProperty("response")
    public void setResponse(List<Offers_Adapter> response) {
        this.response = response;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
