/*
 * Declares the Room operations on the CurrentJob table: single-row insert, delete and update by
 * key, a wipe of the whole table, and two reads of every row, one observable and one direct.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.CurrentJob;

import java.util.List;

@Dao
public interface CurrentJobDao {

    /**
     * REPLACE overwrites a row whose key already exists; the Long result is the inserted row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertCurrentJob(CurrentJob currentJob);

    @Delete
    void deleteCurrentJob(CurrentJob currentJob);

    @Update
    void updateCurrentJob(CurrentJob currentJob);

    @Query("DELETE FROM CurrentJob")
    void deleteAllCurrentJobs();

    @Query("SELECT * FROM CurrentJob")
    LiveData<List<CurrentJob>> getAllCurrentJobs();

    @Query("SELECT * FROM CurrentJob")
    List<CurrentJob> getAllCurrentJobsByUserId();

}
