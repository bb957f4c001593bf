/*
 * Gson model for a login response with response, consent and user strings and a SocialResultPojo
 * result list. Each field is mapped from the JSON key in its @SerializedName and is read or
 * replaced through plain getters and setters.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginPojo {

    @Expose
    @SerializedName("response")
    private String response;

    @Expose
    @SerializedName("consent")
    private String consent;
    @Expose
    @SerializedName("result")
    private List<SocialResultPojo> results=null;
    @Expose
    @SerializedName("user")
    private String user;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getConsent() {
        return consent;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public List<SocialResultPojo> getResults() {
        return results;
    }

    public void setResults(List<SocialResultPojo> results) {
        this.results = results;
    }

    /**
     * Same effect as setResults; either name sets the one results field.
     */
    public void setResult(List<SocialResultPojo> results) {
        this.results = results;
    }
}
