/*
 * Declares the Room operations on the WorkExperience table: single-object insert, delete and
 * update, a delete of all rows, and two unfiltered full-table reads, one synchronous and one as
 * LiveData.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;

import java.util.List;

@Dao
public interface WorkExperienceDao {

    /**
     * REPLACE removes any row with a clashing key before inserting; the returned Long is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertWorkExperience(WorkExperience workExperience);

    @Delete
    void deleteWorkExperience(WorkExperience workExperience);

    @Update
    void updateWorkExperience(WorkExperience workExperience);

    @Query("DELETE FROM WorkExperience")
    void deleteAllWorkExperiences();

    @Query("SELECT * FROM WorkExperience")
    List<WorkExperience> getAllWorkExperiencesByUserId();

    @Query("SELECT * FROM WorkExperience")
    LiveData<List<WorkExperience>> getAllWorkExperiences();

}
