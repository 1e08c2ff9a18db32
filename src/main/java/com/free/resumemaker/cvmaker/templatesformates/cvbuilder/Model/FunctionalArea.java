/*
 * Keeps one functional-area name per row in a Room table, tagged with the text user id of its
 * owner and keyed by a generated integer. The two-argument constructor makes a new row with the
 * key at 0, so Room assigns the key on insert. The empty constructor and the setters allow fields
 * to be filled separately.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class FunctionalArea {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int functional_area_id;

    /**
     * No unique constraint is declared, so the same name can be stored more than once for one
     * user.
     */
    @ColumnInfo
    private String functional_area_name;

    @ColumnInfo
    private String user_id;

    public FunctionalArea(String functional_area_name, String user_id) {
        this.functional_area_name = functional_area_name;
        this.user_id = user_id;
    }

    public FunctionalArea() {
    }

    public String getUser_id() {
        return user_id;
    }

    public int getFunctional_area_id() {
        return functional_area_id;
    }

    public String getFunctional_area_name() {
        return functional_area_name;
    }

    public void setFunctional_area_id(int functional_area_id) {
        this.functional_area_id = functional_area_id;
    }

    public void setFunctional_area_name(String functional_area_name) {
        this.functional_area_name = functional_area_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
