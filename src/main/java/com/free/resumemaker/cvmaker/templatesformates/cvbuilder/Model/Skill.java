/*
 * Stores one skill name and its scale per Room table row, with a generated integer key and the
 * owner's text user id. The three-argument constructor leaves the key at 0 for Room to assign on
 * insert.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Skill {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private int skill_id;

    @ColumnInfo
    private String skillName;

    /**
     * The scale is kept as a String, so a value like "4" is stored as text and any numeric use
     * must parse it first.
     */
    @ColumnInfo
    private String skillScale;

    @ColumnInfo
    private String user_id;

    public Skill(String skillName, String skillScale, String user_id) {
        this.skillName = skillName;
        this.skillScale=skillScale;
        this.user_id = user_id;
    }

    public Skill() {
    }

    public String getUser_id() {
        return user_id;
    }

    public int getSkill_id() {
        return skill_id;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getSkillScale() { return skillScale; }

    public void setSkillName(String skillName) { this.skillName = skillName; }

    public void setSkillScale(String skillScale) {this.skillScale = skillScale; }

    public void setSkill_id(int skill_id) { this.skill_id = skill_id; }

    public void setUser_id(String user_id) { this.user_id = user_id; }

}
