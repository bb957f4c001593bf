/*
 * Gson-mapped holder for a customer profile record returned by the server. Every field carries the
 * JSON key it maps to through @SerializedName and is marked @Expose. All values are kept as
 * strings except the home and work lists, which hold HomePojo and WorkPojo entries. The getters
 * and setters only read and write the fields, with no checks or conversion.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SocialResultPojo {
    @SerializedName("cid")
    @Expose
    private String cid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("f_name")
    @Expose
    private String f_name;
    @SerializedName("l_name")
    @Expose
    private String l_name;
    @SerializedName("email_id")
    @Expose
    private String email_id;
    /**
     * Verification flags stay as the raw strings from the JSON; nothing here turns them into
     * booleans.
     */
    @SerializedName("email_verified")
    @Expose
    private String email_verified;
    @SerializedName("country_code")
    @Expose
    private String country_code;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("mobile_verified")
    @Expose
    private String mobile_verified;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Holds whatever the "pswd" key carries, exactly as received, and getPswd returns it
     * unchanged.
     */
    @SerializedName("pswd")
    @Expose
    private String pswd;
    /**
     * The Java name differs from the JSON key "invite_code", so code using this class calls
     * getInvitecode and setInvitecode.
     */
    @SerializedName("invite_code")
    @Expose
    private String invitecode;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address_2")
    @Expose
    private String address_2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Starts as null and stays null when the JSON has no "home" key, so callers must allow for a
     * null list as well as an empty one.
     */
    @SerializedName("home")
    @Expose
    private List<HomePojo> home = null;
    /**
     * Same as home: null unless the JSON has a "work" key.
     */
    @SerializedName("work")
    @Expose
    private List<WorkPojo> work = null;
    /**
     * Date of birth is kept as the raw string, with no date parsing.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    public String getAddress() {
        return address;
    }

    public String getAddress_2() {
        return address_2;
    }

    public String getCid() {
        return cid;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getEmail_verified() {
        return email_verified;
    }

    public String getF_name() {
        return f_name;
    }

    public String getGender() {
        return gender;
    }

    public List<HomePojo> getHome() {
        return home;
    }

    public String getImage() {
        return image;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public String getL_name() {
        return l_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_verified() {
        return mobile_verified;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPswd() {
        return pswd;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public List<WorkPojo> getWork() {
        return work;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_2(String address_2) {
        this.address_2 = address_2;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setEmail_verified(String email_verified) {
        this.email_verified = email_verified;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHome(List<HomePojo> home) {
        this.home = home;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_verified(String mobile_verified) {
        this.mobile_verified = mobile_verified;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWork(List<WorkPojo> work) {
        this.work = work;
    }
}
