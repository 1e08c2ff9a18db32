/*
 * Describes one certification as a Room table row keyed by a generated integer, with five text
 * details and a text user id marking whose record it is. Callers build a new row with the
 * six-argument constructor, which leaves the key at 0 so Room generates it on insert. The empty
 * constructor and the setters serve code that fills an instance field by field.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Certificate {

    /**
     * For autoGenerate, an int key of 0 counts as unset, so a fresh object gets a new key when
     * inserted. A nonzero value set through the setter is inserted as given instead.
     */
    @PrimaryKey(autoGenerate = true)
    private int certification_id;

    @ColumnInfo
    private String certification_name;
    @ColumnInfo
    private String enrollment_licence_number;
    @ColumnInfo
    private String certification_authority;
    @ColumnInfo
    private String certification_url;
    /**
     * Stored as free text, so nothing here parses or checks the date format.
     */
    @ColumnInfo
    private String completion_date;

    /**
     * No foreign key or index ties this column to another table.
     */
    @ColumnInfo
    private String user_id;

    /**
     * All six parameters are Strings, so swapped arguments still compile but land in the wrong
     * columns.
     */
    public Certificate(String certification_name, String enrollment_licence_number, String certification_authority, String certification_url, String completion_date, String user_id) {
        this.certification_name = certification_name;
        this.enrollment_licence_number = enrollment_licence_number;
        this.certification_authority = certification_authority;
        this.certification_url = certification_url;
        this.completion_date = completion_date;
        this.user_id = user_id;
    }

    public Certificate() {
    }

    public void setCertification_id(int certification_id) {
        this.certification_id = certification_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getCertification_id() {
        return certification_id;
    }

    public String getCertification_name() {
        return certification_name;
    }

    public String getEnrollment_licence_number() {
        return enrollment_licence_number;
    }

    public String getCertification_authority() {
        return certification_authority;
    }

    public String getCertification_url() {
        return certification_url;
    }

    public String getCompletion_date() {
        return completion_date;
    }

    public void setCertification_name(String certification_name) {
        this.certification_name = certification_name;
    }

    public void setEnrollment_licence_number(String enrollment_licence_number) {
        this.enrollment_licence_number = enrollment_licence_number;
    }

    public void setCertification_authority(String certification_authority) {
        this.certification_authority = certification_authority;
    }

    public void setCertification_url(String certification_url) {
        this.certification_url = certification_url;
    }

    public void setCompletion_date(String completion_date) {
        this.completion_date = completion_date;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
