/*
 * Room entity for one job entry on a resume: role, employer, start and end, reference contacts,
 * place and description, plus a user_id string that ties it to an owner. All columns are text
 * apart from the generated key, so dates and contacts are stored as given, without parsing. An
 * instance is built either all at once through the ten-argument constructor or empty and then
 * filled by setters.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class WorkExperience {

    /**
     * Left at 0 by both constructors; Room treats 0 as unset and assigns the next id on insert.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    private int work_experience_id;

    @ColumnInfo
    private String designation;// job designation


    @ColumnInfo
    private String company; // company name


    /**
     * Both ends of the period are free text, so nothing here checks that durationFrom comes before
     * durationTo or that either is a date.
     */
    @ColumnInfo
    private String durationFrom; // start date

    @ColumnInfo
    private String durationTo; // end date

    /**
     * The reference email here and the phone below stay as raw strings with no format check.
     */
    @ColumnInfo
    private String referenceMail;

    @ColumnInfo
    private String referenceNumber;

    @ColumnInfo
    private String cityName; // experience city name

    @ColumnInfo
    private String description; // job description/details

    @ColumnInfo
    private String country; // experience country name

    @ColumnInfo
    private String user_id;

    /**
     * Leaves all text fields null; a caller filling the entry by setters must also set user_id, or
     * the row is stored with no owner tag.
     */
    public WorkExperience() {}

    /**
     * Parameters follow the field declaration order, with description placed between cityName and
     * country; as all ten are Strings, a swapped pair compiles and lands in the wrong columns.
     */
    public WorkExperience(String designation, String company, String durationFrom, String durationTo, String referenceMail, String referenceNumber, String cityName, String description, String country, String user_id) {
        this.designation = designation;
        this.company = company;
        this.durationFrom = durationFrom;
        this.durationTo = durationTo;
        this.referenceMail = referenceMail;
        this.referenceNumber = referenceNumber;
        this.cityName = cityName;
        this.description = description;
        this.country = country;
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getWork_experience_id() {
        return work_experience_id;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompany() {
        return company;
    }

    public String getDurationFrom() {
        return durationFrom;
    }

    public String getDurationTo() {
        return durationTo;
    }

    public String getReferenceMail() {
        return referenceMail;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry() {
        return country;
    }

    public void setWork_experience_id(int work_experience_id) {
        this.work_experience_id = work_experience_id;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDurationFrom(String durationFrom) {
        this.durationFrom = durationFrom;
    }

    public void setDurationTo(String durationTo) {
        this.durationTo = durationTo;
    }

    public void setReferenceMail(String referenceMail) {
        this.referenceMail = referenceMail;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
