/*
 * Stores one referee contact as a Room table row: name, company, contact number and email as text,
 * plus a generated integer key and the owner's text user id. New rows come from the five-argument
 * constructor with the key at 0, which Room replaces on insert. The empty constructor and the
 * setters fill rows one field at a time.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Reference {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int ref_id;

    @ColumnInfo
    private String ref_name;

    @ColumnInfo
    private String ref_company;

    /**
     * The contact number and email are plain text with no format check, so leading zeros or a plus
     * sign are kept as typed.
     */
    @ColumnInfo
    private String ref_contact_no;

    @ColumnInfo
    private String ref_email;

    /**
     * No foreign key links this column to another table.
     */
    @ColumnInfo
    private String user_id;

    public Reference(String ref_name, String ref_company, String ref_contact_no, String ref_email, String user_id) {
        this.ref_name = ref_name;
        this.ref_company = ref_company;
        this.ref_contact_no = ref_contact_no;
        this.ref_email = ref_email;
        this.user_id = user_id;
    }

    public Reference() {
    }

    public String getUser_id() {
        return user_id;
    }

    public int getRef_id() {
        return ref_id;
    }

    public String getRef_name() {
        return ref_name;
    }

    public String getRef_company() {
        return ref_company;
    }

    public String getRef_contact_no() {
        return ref_contact_no;
    }

    public String getRef_email() {
        return ref_email;
    }

    public void setRef_id(int ref_id) {
        this.ref_id = ref_id;
    }

    public void setRef_name(String ref_name) {
        this.ref_name = ref_name;
    }

    public void setRef_company(String ref_company) {
        this.ref_company = ref_company;
    }

    public void setRef_contact_no(String ref_contact_no) {
        this.ref_contact_no = ref_contact_no;
    }

    public void setRef_email(String ref_email) {
        this.ref_email = ref_email;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
