/*
 * Package-private Gson model for one Eco rental option, holding six text values as received. Gson
 * fills them by the keys in @SerializedName, which lets baseFare take the snake-case "base_fare"
 * key while the other fields keep their JSON spelling.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class RentalEco {

    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("approx")
    private String approx;

    @Expose
    @SerializedName("capacity")
    private String capacity;

    /**
     * Renaming this field does not affect parsing, since the annotation, not the field name, ties
     * it to "base_fare"; changing the annotation string does.
     */
    @Expose
    @SerializedName("base_fare")
    private String baseFare;

    @Expose
    @SerializedName("extra_km")
    private String extra_km;

    @Expose
    @SerializedName("extra_min")
    private String extra_min;

    public String getApprox() {
        return approx;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getDuration() {
        return duration;
    }

    public String getExtra_km() {
        return extra_km;
    }

    public String getExtra_min() {
        return extra_min;
    }

    public void setApprox(String approx) {
        this.approx = approx;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExtra_km(String extra_km) {
        this.extra_km = extra_km;
    }

    public void setExtra_min(String extra_min) {
        this.extra_min = extra_min;
    }
}
