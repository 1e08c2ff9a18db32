/*
 * Stores a profile picture reference as a Room table row holding two text locations, one labelled
 * online and one offline, with a generated integer key and the owner's text user id. Only these
 * strings are stored, never image bytes. The three-argument constructor leaves the key at 0 for
 * Room to assign on insert.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class ProfilePicture {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int profile_pic_id;

    @ColumnInfo
    private String pic_online_url;

    @ColumnInfo
    private String pic_offline_uri;

    /**
     * No unique constraint is declared, so one user id can own several picture rows.
     */
    @ColumnInfo
    private String user_id;

    public ProfilePicture(String pic_online_url, String pic_offline_uri, String user_id) {
        this.pic_online_url = pic_online_url;
        this.pic_offline_uri = pic_offline_uri;
        this.user_id = user_id;
    }

    public ProfilePicture() {
    }

    public int getProfile_pic_id() {
        return profile_pic_id;
    }

    public void setProfile_pic_id(int profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public String getPic_online_url() {
        return pic_online_url;
    }

    public void setPic_online_url(String pic_online_url) {
        this.pic_online_url = pic_online_url;
    }

    public String getPic_offline_uri() {
        return pic_offline_uri;
    }

    public void setPic_offline_uri(String pic_offline_uri) {
        this.pic_offline_uri = pic_offline_uri;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
