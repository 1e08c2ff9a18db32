/*
 * Room entity for one set of summary texts: a professional summary, an objective and an about-me
 * section, tagged with a user_id string. A row is built either through the four-argument
 * constructor or through the empty constructor plus setters, and Room fills summary_id on insert.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Summary {

    /**
     * With autoGenerate, an int key of 0 counts as unset, so a new Summary inserted without
     * calling setSummary_id gets the next id from Room.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int summary_id;
    @ColumnInfo
    private String mSummary; // Professional summary/Career summary
    @ColumnInfo
    private String objective;
    @ColumnInfo
    private String about_me;
    @ColumnInfo
    private String user_id;
    public Summary(String mSummary, String objective, String about_me, String user_id) {
        this.mSummary = mSummary;
        this.objective = objective;
        this.about_me = about_me;
        this.user_id = user_id;
    }

    public Summary(){}

    public String getUser_id() {
        return user_id;
    }

    public int getSummary_id() {
        return summary_id;
    }

    public String getMSummary() {
        return mSummary;
    }

    public void setSummary_id(int summary_id) {
        this.summary_id = summary_id;
    }

    public void setMSummary(String mSummary) {
        this.mSummary = mSummary;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public String getAbout_me() {
        return about_me;
    }

    public void setAbout_me(String about_me) {
        this.about_me = about_me;
    }

}
