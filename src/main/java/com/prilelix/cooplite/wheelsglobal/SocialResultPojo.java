package com.prilelix.cooplite.wheelsglobal;

import c.e.c.a.a_2;
import c.e.c.a.c_2;

import java.util.List;

public class SocialResultPojo {
    @c_2("cid")
    @a_2
    private String cid;
    @c_2("title")
    @a_2
    private String title;
    @c_2("f_name")
    @a_2
    private String f_name;
    @c_2("l_name")
    @a_2
    private String l_name;
    @c_2("email_id")
    @a_2
    private String email_id;
    @c_2("email_verified")
    @a_2
    private String email_verified;
    @c_2("country_code")
    @a_2
    private String country_code;
    @c_2("mobile")
    @a_2
    private String mobile;
    @c_2("mobile_verified")
    @a_2
    private String mobile_verified;
    @c_2("image")
    @a_2
    private String image;
    @c_2("pswd")
    @a_2
    private String pswd;
    @c_2("invite_code")
    @a_2
    private String invitecode;
    @c_2("address")
    @a_2
    private String address;
    @c_2("address_2")
    @a_2
    private String address_2;
    @c_2("city")
    @a_2
    private String city;
    @c_2("state")
    @a_2
    private String state;
    @c_2("country")
    @a_2
    private String country;
    @c_2("pincode")
    @a_2
    private String pincode;
    @c_2("gender")
    @a_2
    private String gender;
    @c_2("home")
    @a_2
    private List<HomePojo> home = null;
    @c_2("work")
    @a_2
    private List<WorkPojo> work = null;
    @c_2("dob")
    @a_2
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
