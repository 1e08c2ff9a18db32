/*
 * Room entity holding one person's profile for a resume: names, profession, personal details,
 * contact data, location, a profile picture reference and a user_id string. Every column is a
 * plain String except the generated int key, so no format or range checks happen here and values
 * are stored exactly as set. An instance is filled either through the long constructor or through
 * the empty constructor and setters, then handed to Room, which assigns user_info_id on insert.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class UserInformation {

    /**
     * Leaves every field null and the key 0, so an instance built this way and inserted before any
     * setter runs stores a row of null columns.
     */
    public UserInformation(){

    }
    /**
     * Generated key: while it is 0, Room treats it as unset and picks a fresh id on insert; after
     * that, Room's update and delete calls find the row by this value.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    private int user_info_id;
    @ColumnInfo
    private String first_name;
    @ColumnInfo
    private String last_name;
    @ColumnInfo
    private String profession;
    @ColumnInfo
    private String marital_status;
    /**
     * Date of birth kept as text; nothing here parses or validates it, so any string, including an
     * empty one, is stored unchanged.
     */
    @ColumnInfo
    private String dob;
    @ColumnInfo
    private String career_level;
    @ColumnInfo
    private String degree_level;
    @ColumnInfo
    private String website_portfolio;
    @ColumnInfo
    private String gender;
    @ColumnInfo
    private String email;
    @ColumnInfo
    private String mobile_number;
    @ColumnInfo
    private String address;
    @ColumnInfo
    private String home_contact;
    @ColumnInfo
    private String country;
    @ColumnInfo
    private String city;
    @ColumnInfo
    private String zip_postalcode;
    /**
     * A picture reference kept as a string, not the image itself; the entity never checks that it
     * points anywhere.
     */
    @ColumnInfo
    private String profilePicUri;
    /**
     * Owner tag shared with the other entities, which carry the same user_id column; these
     * annotations declare no foreign key, so rows only line up by holding the same string.
     */
    @ColumnInfo
    private String user_id;

    /**
     * Takes eighteen String arguments in field order and leaves user_info_id at 0; since all share
     * one type, swapping two arguments compiles without error and stores the values in the wrong
     * columns.
     */
    public UserInformation( String first_name, String last_name, String profession, String marital_status, String dob, String career_level, String degree_level, String website_portfolio, String gender, String email, String mobile_number, String address, String home_contact, String country, String city, String zip_postalcode, String profilePicUri, String user_id) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.profession = profession;
        this.marital_status = marital_status;
        this.dob = dob;
        this.career_level = career_level;
        this.degree_level = degree_level;
        this.website_portfolio = website_portfolio;
        this.gender = gender;
        this.email = email;
        this.mobile_number = mobile_number;
        this.address = address;
        this.home_contact = home_contact;
        this.country = country;
        this.city = city;
        this.zip_postalcode = zip_postalcode;
        this.profilePicUri = profilePicUri;
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getUser_info_id() {
        return user_info_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getDob() {
        return dob;
    }

    public String getCareer_level() {
        return career_level;
    }

    public String getDegree_level() {
        return degree_level;
    }

    public String getWebsite_portfolio() {
        return website_portfolio;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getAddress() {
        return address;
    }

    public String getHome_contact() {
        return home_contact;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getZip_postalcode() {
        return zip_postalcode;
    }

    public String getProfilePicUri() {
        return profilePicUri;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setCareer_level(String career_level) {
        this.career_level = career_level;
    }

    public void setDegree_level(String degree_level) {
        this.degree_level = degree_level;
    }

    public void setWebsite_portfolio(String website_portfolio) {
        this.website_portfolio = website_portfolio;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHome_contact(String home_contact) {
        this.home_contact = home_contact;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZip_postalcode(String zip_postalcode) {
        this.zip_postalcode = zip_postalcode;
    }

    public void setProfilePicUri(String profilePicUri) {
        this.profilePicUri = profilePicUri;
    }

    /**
     * Setting a nonzero id before insert makes Room use that id instead of generating one.
     */
    public void setUser_info_id(int user_info_id) {
        this.user_info_id = user_info_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
