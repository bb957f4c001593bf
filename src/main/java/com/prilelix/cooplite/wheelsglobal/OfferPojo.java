package com.prilelix.cooplite.wheelsglobal;

import c.d.a.a.c_2;
import c.d.a.a.d_2;
import c.d.a.a.n;
import c.d.a.a.s;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Top-level wrapper whose "response" list holds the offers.
 */
public class OfferPojo {

    @s("response")
    private List<Offers_Adapter> response = null;
    @n
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public OfferPojo() {
    }

    @s("response")
    public List<Offers_Adapter> getResponse() {
        return response;
    }

    @s("response")
    public void setResponse(List<Offers_Adapter> response) {
        this.response = response;
    }

    @c_2
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so callers' changes show up in this object.
        return this.additionalProperties;
    }

    @d_2
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
