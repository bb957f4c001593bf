package com.prilelix.cooplite.wheelsglobal;

import c.d.a.a.c_2;
import c.d.a.a.d_2;
import c.d.a.a.n;
import c.d.a.a.q;
import c.d.a.a.s;
import c.d.a.a.t;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One offer entry. Numeric-looking values such as price, flat_discount and kmset stay as strings.
 */
@q(q.a_2.NON_NULL)
@t({
        "code",
        "title",
        "coupon_type",
        "terms"
})
public class Offers_Adapter {

    @s("code")
    private String code;
    // Offers_Recyclerview_Rest matches this value case-insensitively against "auto", "city",
    // "bike", "out" and the combined types "autobike", "citybike", "cityauto" and "cityautobike".
    @s("coupon_type")
    private String coupon_type;
    @s("title")
    private String title;
    @s("flat_discount")
    private String flat_discount;
    @s("kmset")
    private String kmset;
    @s("price")
    private String price;
    // Stays null when the entry never receives terms.
    @s("terms")
    private List<String> terms = null;
    @n
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Offers_Adapter() {
    }

    @s("code")
    public String getCode() {
        return code;
    }

    @s("code")
    public void setCode(String code) {
        this.code = code;
    }

    @s("coupon_type")
    public String getCoupon_type() {
        return coupon_type;
    }

    @s("coupon_type")
    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    @s("title")
    public String getTitle() {
        return title;
    }

    @s("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @s("flat_discount")
    public String getFlat_discount() {
        return flat_discount;
    }

    @s("flat_discount")
    public void setFlat_discount(String flat_discount) {
        this.flat_discount = flat_discount;
    }

    @s("kmset")
    public String getKmset() {
        return kmset;
    }

    @s("kmset")
    public void setKmset(String kmset) {
        this.kmset = kmset;
    }

    @s("price")
    public String getPrice() {
        return price;
    }

    @s("price")
    public void setPrice(String price) {
        this.price = price;
    }

    @s("terms")
    public List<String> getTerms() {
        // Returns the stored list itself, not a copy.
        return terms;
    }

    @s("terms")
    public void setTerms(List<String> terms) {
        this.terms = terms;
    }


    @c_2
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @d_2
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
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
