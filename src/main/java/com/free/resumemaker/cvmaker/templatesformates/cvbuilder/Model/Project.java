/*
 * Describes one project as a Room table row: a generated integer key, seven text details and the
 * owner's text user id. The details cover the title, company, duration, links, client and
 * description. Duration is a single String rather than start and end dates, so whatever span text
 * is entered is stored unchanged. The eight-argument constructor creates a new row with the key
 * left at 0 for Room to fill on insert. The empty constructor and the setters let fields be set
 * separately.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Project {

    /**
     * Zero marks the key as unset, so Room generates one on insert. A nonzero value is inserted as
     * given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int project_id;

    @ColumnInfo
    private String project_title;

    @ColumnInfo
    private String company_name;

    @ColumnInfo
    private String duration;

    /**
     * Both URL fields are plain text, and nothing checks that they are well-formed links.
     */
    @ColumnInfo
    private String project_url;

    @ColumnInfo
    private String client_name;

    @ColumnInfo
    private String client_url;

    /**
     * Column names mirror field names, so renaming a field here changes the table schema.
     */
    @ColumnInfo
    private String project_description;

    @ColumnInfo
    private String user_id;

    /**
     * Eight Strings in a fixed order. Swapping client_name and client_url, for example, still
     * compiles but stores each value in the other's column.
     */
    public Project(String project_title, String company_name, String duration, String project_url, String client_name, String client_url, String project_description,String user_id) {
        this.project_title = project_title;
        this.company_name = company_name;
        this.duration = duration;
        this.project_url = project_url;
        this.client_name = client_name;
        this.client_url = client_url;
        this.project_description = project_description;
        this.user_id = user_id;
    }

    public Project() {
    }

    public String getUser_id() {
        return user_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public String getProject_title() {
        return project_title;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getDuration() {
        return duration;
    }

    public String getProject_url() {
        return project_url;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getClient_url() {
        return client_url;
    }

    public String getProject_description() {
        return project_description;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public void setProject_title(String project_title) {
        this.project_title = project_title;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setProject_url(String project_url) {
        this.project_url = project_url;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public void setProject_description(String project_description) {
        this.project_description = project_description;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
