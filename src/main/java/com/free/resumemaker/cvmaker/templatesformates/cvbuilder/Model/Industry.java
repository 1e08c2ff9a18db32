/*
 * Stores one industry name per Room table row, keyed by a generated integer and tagged with a text
 * user id. New rows come from the two-argument constructor, which leaves the key at 0 for Room to
 * fill on insert.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Industry {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int industry_id;

    @ColumnInfo
    private String industry_name;

    /**
     * Plain text with no foreign key, so Room does not check that the user exists.
     */
    @ColumnInfo
    private String user_id;

    public Industry(String industry_name, String user_id) {
        this.industry_name = industry_name;
        this.user_id = user_id;
    }

    public Industry() {
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
