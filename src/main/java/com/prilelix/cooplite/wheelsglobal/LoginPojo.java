package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

/**
 * Login response holding the "response", "consent", "result" and "user" keys.
 */
public class LoginPojo {

    @a_2
    @c_2("response")
    private String response;

    @a_2
    @c_2("consent")
    private String consent;
    @a_2
    @c_2("result")
    private List<SocialResultPojo> results=null;
    @a_2
    @c_2("user")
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
     * Duplicate of setResults that writes the same field.
     */
    public void setResult(List<SocialResultPojo> results) {
        this.results = results;
    }
}
