/*
 * Holds one award entry as a Room table row with a generated integer key, four text fields
 * describing the award and a text user id that groups rows by owner. The field-taking constructor
 * sets everything except the key, which stays 0 so Room assigns one on insert. The empty
 * constructor and the setters let a row be filled one field at a time.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Award {

    /**
     * Both constructors leave this at 0. With autoGenerate, Room treats 0 as unset and picks a new
     * key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int award_id;

    /**
     * The annotations fix the column names, so renaming a field here leaves the table schema
     * unchanged.
     */
    @ColumnInfo(name = "award_title")
    private String award_title;
    @ColumnInfo(name = "award_authority")
    private String award_authority;
    @ColumnInfo(name = "award_date")
    private String award_date;
    @ColumnInfo(name = "award_url")
    private String award_url;

    /**
     * Plain text link to an owner. No foreign key or index is declared, so Room does not check it
     * against another table.
     */
    @ColumnInfo(name = "user_id")
    private String user_id;

    public Award(String award_title, String award_authority, String award_date, String award_url, String user_id) {
        this.award_title = award_title;
        this.award_authority = award_authority;
        this.award_date = award_date;
        this.award_url = award_url;
        this.user_id = user_id;
    }

    public Award() {
    }

    public String getUser_id() {
        return user_id;
    }

    public int getAward_id() {
        return award_id;
    }

    public String getAward_title() {
        return award_title;
    }

    public String getAward_authority() {
        return award_authority;
    }

    public String getAward_date() {
        return award_date;
    }

    public String getAward_url() {
        return award_url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAward_id(int award_id) {
        this.award_id = award_id;
    }

    public void setAward_title(String award_title) {
        this.award_title = award_title;
    }

    public void setAward_authority(String award_authority) {
        this.award_authority = award_authority;
    }

    public void setAward_date(String award_date) {
        this.award_date = award_date;
    }

    public void setAward_url(String award_url) {
        this.award_url = award_url;
    }
}
