/*
 * Records the job a user currently holds as a Room table row: a generated integer key, seven text
 * details and a text user id. Every value is a String, including experience and salary, so
 * whatever the user types is stored as is, with no arithmetic or range check here. New rows come
 * from the eight-argument constructor with the key left at 0. The empty constructor and the
 * setters let fields be filled one at a time.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class CurrentJob {

    /**
     * Zero is the unset value for an autoGenerate int, so Room assigns a key on insert. A nonzero
     * value set through setCJobId is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int cJobId;
    @ColumnInfo
    private String currentDesignation;
    @ColumnInfo
    private String currentCompany;
    @ColumnInfo
    private String experience;
    @ColumnInfo
    private String functionalArea;
    /**
     * The column name follows the field spelling exactly, so renaming the field renames the column
     * and changes the schema.
     */
    @ColumnInfo
    private String currentSalry;
    @ColumnInfo
    private String cJobCity;
    @ColumnInfo
    private String industry;

    /**
     * Plain text owner tag with no foreign key, so Room does not check it against any user table.
     */
    @ColumnInfo
    private String user_id;


    /**
     * All eight parameters are Strings, so the order shown is the only guard against values
     * landing in the wrong column. user_id comes last.
     */
    public CurrentJob(String currentDesignation, String currentCompany, String experience, String functionalArea, String currentSalry, String cJobCity, String industry,String user_id) {
        this.currentDesignation = currentDesignation;
        this.currentCompany = currentCompany;
        this.experience = experience;
        this.functionalArea = functionalArea;
        this.currentSalry = currentSalry;
        this.cJobCity = cJobCity;
        this.industry = industry;
        this.user_id = user_id;
    }

    public CurrentJob() {
    }

    public String getUser_id() {
        return user_id;
    }

    public int getCJobId() {
        return cJobId;
    }

    public String getCurrentDesignation() {
        return currentDesignation;
    }

    public String getCurrentCompany() {
        return currentCompany;
    }

    public String getExperience() {
        return experience;
    }

    public String getCurrentSalry() {
        return currentSalry;
    }

    public String getCJobCity() {
        return cJobCity;
    }

    public String getFunctionalArea() {
        return functionalArea;
    }

    public String getIndustry() {
        return industry;
    }

    public void setCJobId(int cJobId) {
        this.cJobId = cJobId;
    }

    public void setCurrentDesignation(String currentDesignation) {
        this.currentDesignation = currentDesignation;
    }

    public void setCurrentCompany(String currentCompany) {
        this.currentCompany = currentCompany;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setFunctionalArea(String functionalArea) {
        this.functionalArea = functionalArea;
    }

    public void setCurrentSalry(String currentSalry) {
        this.currentSalry = currentSalry;
    }

    public void setCJobCity(String cJobCity) {
        this.cJobCity = cJobCity;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
