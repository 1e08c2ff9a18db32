/*
 * Records a user's wanted job as a Room table row: desired title, city and expected salary, all as
 * text, plus a generated integer key and the owner's text user id. The four-argument constructor
 * builds a new row with the key left at 0, so Room assigns a key on insert. The empty constructor
 * and the setters fill rows field by field.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class PreferredJob {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int preferred_job_id;

    /**
     * The column name is taken from the field name as spelled, so renaming the field renames the
     * column.
     */
    @ColumnInfo
    private String preferredDesination;

    @ColumnInfo
    private String preferredCity;

    /**
     * Salary is kept as typed text. No number parsing or range check happens here.
     */
    @ColumnInfo
    private String expectedSalary;

    /**
     * No foreign key or unique constraint, so one user id may own several rows.
     */
    @ColumnInfo
    private String user_id;

    public PreferredJob(String preferredDesination, String preferredCity, String expectedSalary,String user_id) {
        this.preferredDesination = preferredDesination;
        this.preferredCity = preferredCity;
        this.expectedSalary = expectedSalary;
        this.user_id = user_id;
    }

    public PreferredJob() {
    }

    public String getUser_id() {
        return user_id;
    }

    public int getPreferred_job_id() {
        return preferred_job_id;
    }

    public String getPreferredDesination() {
        return preferredDesination;
    }

    public String getPreferredCity() {
        return preferredCity;
    }

    public String getExpectedSalary() {
        return expectedSalary;
    }

    public void setPreferred_job_id(int preferred_job_id) {
        this.preferred_job_id = preferred_job_id;
    }

    public void setPreferredDesination(String preferredDesination) {
        this.preferredDesination = preferredDesination;
    }

    public void setPreferredCity(String preferredCity) {
        this.preferredCity = preferredCity;
    }

    public void setExpectedSalary(String expectedSalary) {
        this.expectedSalary = expectedSalary;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
