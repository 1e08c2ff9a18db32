/*
 * Stores one hobby name per row in a Room table, with a generated integer key and a text user id
 * naming the owner. The two-argument constructor leaves the key at 0 for Room to assign on insert.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Hobby {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int hobby_id;

    /**
     * No unique constraint is declared, so duplicate hobby names for one user are kept as separate
     * rows.
     */
    @ColumnInfo
    private String hobbyName;

    @ColumnInfo
    private String user_id;

    public Hobby(String hobbyName, String user_id) {
        this.hobbyName = hobbyName;
        this.user_id = user_id;
    }

    public Hobby() {
    }

    public String getUser_id() {
        return user_id;
    }

    public int getHobby_id() {
        return hobby_id;
    }

    public String getHobbyName() {
        return hobbyName;
    }

    public void setHobbyName(String hobbyName) {
        this.hobbyName = hobbyName;
    }

    public void setHobby_id(int hobby_id) {
        this.hobby_id = hobby_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
