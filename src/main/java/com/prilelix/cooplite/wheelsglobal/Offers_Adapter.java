/*
 * Jackson data object for one offer, holding code, title, coupon type, flat discount, kmset, price
 * and a list of term strings; Offers_Recyclerview_Rest binds a list of these into rows and a
 * details dialog. Keys that match no field are collected in additionalProperties. toString prints
 * every field, including those extras.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * When serialized, null fields are left out, and code, title, coupon_type and terms are written
 * first in that order; the remaining properties follow.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "code",
        "title",
        "coupon_type",
        "terms"
})
public class Offers_Adapter {

    // Every scalar is kept as a String, including price and flat_discount, so any numeric use
    // needs parsing by the reader.
    @JsonProperty("code")
    private String code;
    @JsonProperty("coupon_type")
    private String coupon_type;
    @JsonProperty("title")
    private String title;
    @JsonProperty("flat_discount")
    private String flat_discount;
    @JsonProperty("kmset")
    private String kmset;
    @JsonProperty("price")
    private String price;
    // Stays null when the "terms" key is absent from the JSON.
    @JsonProperty("terms")
    private List<String> terms = null;
    // Ignored as a regular property; it is reached only through the any-getter and any-setter
    // below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Offers_Adapter() {
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("coupon_type")
    public String getCoupon_type() {
        return coupon_type;
    }

    @JsonProperty("coupon_type")
    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("flat_discount")
    public String getFlat_discount() {
        return flat_discount;
    }

    @JsonProperty("flat_discount")
    public void setFlat_discount(String flat_discount) {
        this.flat_discount = flat_discount;
    }

    @JsonProperty("kmset")
    public String getKmset() {
        return kmset;
    }

    @JsonProperty("kmset")
    public void setKmset(String kmset) {
        this.kmset = kmset;
    }

    @JsonProperty("price")
    public String getPrice() {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(String price) {
        this.price = price;
    }

    @JsonProperty("terms")
    public List<String> getTerms() {
        return terms;
    }

    @JsonProperty("terms")
    public void setTerms(List<String> terms) {
        this.terms = terms;
    }


    // Jackson writes these entries as top-level fields next to the declared ones, and fills the
    // map with each unrecognized key while reading.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while terms and the extras map use their own
        // toString output.
        return "Offers_Adapter{" +
                "code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", coupon_type='" + coupon_type + '\'' +
                ", flat_discount='" + flat_discount + '\'' +
                ", kmset='" + kmset + '\'' +
                ", price='" + price + '\'' +
                ", terms=" + terms +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
