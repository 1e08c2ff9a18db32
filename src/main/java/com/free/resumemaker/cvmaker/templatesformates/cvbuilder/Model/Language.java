/*
 * Keeps one language and its proficiency per Room table row, with a generated integer key and a
 * text user id for the owner. The three-argument constructor leaves the key at 0 so Room assigns
 * it on insert. The empty constructor and the setters support filling fields one by one.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Language {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int language_id;

    @ColumnInfo
    private String language_name;

    /**
     * Proficiency is free text, so no fixed set of levels is enforced here.
     */
    @ColumnInfo
    private String language_proficiency;

    @ColumnInfo
    private String user_id;

    /**
     * Name, proficiency and user id are all Strings, so their order is the only check against
     * mixing them up.
     */
    public Language(String language_name, String language_proficiency, String user_id) {
        this.language_name = language_name;
        this.language_proficiency = language_proficiency;
        this.user_id = user_id;
    }

    public Language() {
    }

    public String getUser_id() {
        return user_id;
    }

    public int getLanguage_id() {
        return language_id;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public String getLanguage_proficiency() {
        return language_proficiency;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public void setLanguage_proficiency(String language_proficiency) {
        this.language_proficiency = language_proficiency;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
