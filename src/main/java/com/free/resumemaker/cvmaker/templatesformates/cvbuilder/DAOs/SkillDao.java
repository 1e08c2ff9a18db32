/*
 * Declares the Room operations on the Skill table: insert, delete and update of one Skill,
 * clearing the whole table, and reading all rows either as LiveData or as a list returned
 * directly.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;

import java.util.List;

@Dao
public interface SkillDao {

    /**
     * REPLACE overwrites a row that has the same key, and the returned Long is the rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Long insertSkill(Skill skill);

    @Delete
    public void deleteSkill(Skill skill);

    @Update
    public void updateSkill(Skill skill);

    @Query("DELETE FROM Skill")
    public void deleteAllSkills();

    @Query("SELECT * FROM Skill")
    public LiveData<List<Skill>> getAllSkills();

    @Query("SELECT * FROM Skill")
    public List<Skill> getAllSkillsByUserId();
}
