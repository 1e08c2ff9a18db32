/*
 * Stores one education entry as a Room table row with a generated integer key, eight text details
 * about a degree and where it was earned, and a text user id for the owner. Every detail is a
 * String, so nothing here converts, parses or bounds any value. The nine-argument constructor
 * builds a new row with the key left at 0 for Room to fill on insert. The empty constructor and
 * the setters allow field-by-field filling.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class EducationInfo {

    /**
     * Both constructors leave this at 0. Room replaces an unset 0 with a generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int education_info_id;

    /**
     * Column names come from field names, so renaming a field alters the table.
     */
    @ColumnInfo
    private String degree_title;
    @ColumnInfo
    private String degree_level;
    @ColumnInfo
    private String major_subjects;
    /**
     * The completion date is text, so a query that orders by this column sorts by characters, not
     * by calendar date.
     */
    @ColumnInfo
    private String completion_date;
    @ColumnInfo
    private String institute;
    @ColumnInfo
    private String location;
    @ColumnInfo
    private String result_type;
    /**
     * Kept as a String, so values such as "3.5" or "82%" are stored exactly as entered, with no
     * parsing or bounds.
     */
    @ColumnInfo
    private String percentageGPA;
    @ColumnInfo
    private String user_id;

    public EducationInfo() {
    }

    /**
     * Nine String parameters in a fixed order. The compiler cannot catch two swapped arguments.
     */
    public EducationInfo(String degree_title, String degree_level, String major_subjects, String completion_date, String institute, String location, String result_type, String percentageGPA,String user_id) {
        this.degree_title = degree_title;
        this.degree_level = degree_level;
        this.major_subjects = major_subjects;
        this.completion_date = completion_date;
        this.institute = institute;
        this.location = location;
        this.result_type = result_type;
        this.percentageGPA = percentageGPA;
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getEducation_info_id() {
        return education_info_id;
    }

    public String getDegree_title() {
        return degree_title;
    }

    public String getDegree_level() {
        return degree_level;
    }

    public String getMajor_subjects() {
        return major_subjects;
    }

    public String getCompletion_date() {
        return completion_date;
    }

    public String getInstitute() {
        return institute;
    }

    public String getLocation() {
        return location;
    }

    public String getResult_type() {
        return result_type;
    }

    public String getPercentageGPA() {
        return percentageGPA;
    }

    public void setEducation_info_id(int education_info_id) {
        this.education_info_id = education_info_id;
    }

    public void setDegree_title(String degree_title) {
        this.degree_title = degree_title;
    }

    public void setDegree_level(String degree_level) {
        this.degree_level = degree_level;
    }

    public void setMajor_subjects(String major_subjects) {
        this.major_subjects = major_subjects;
    }

    public void setCompletion_date(String completion_date) {
        this.completion_date = completion_date;
    }

    public void setInstitute(String institute) {
        this.institute = institute;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setResult_type(String result_type) {
        this.result_type = result_type;
    }

    public void setPercentageGPA(String percentageGPA) {
        this.percentageGPA = percentageGPA;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
