/*
 * Declares Room data access for PreferredJob rows. It covers insert with replacement on a key
 * conflict, delete and update by primary key, removal of every row, and two reads of the whole
 * table: one as observable LiveData and one as a plain list.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.PreferredJob;

import java.util.List;

@Dao
public interface PreferredJobDao {

    /**
     * REPLACE overwrites an existing row with the same key, so inserting a job whose id is already
     * stored acts as a rewrite and still returns a row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertPreferredJob(PreferredJob preferredJob);

    @Delete
    void deletePreferredJob(PreferredJob preferredJob);

    @Update
    void updatePreferredJob(PreferredJob preferredJob);

    @Query("DELETE FROM PreferredJob")
    void deleteAllPreferredJobs();

    @Query("SELECT * FROM PreferredJob")
    LiveData<List<PreferredJob>> getAllPreferredJobs();

    /**
     * Returns the rows directly rather than through LiveData, so the query runs on whichever
     * thread calls it.
     */
    @Query("SELECT * FROM PreferredJob")
    List<PreferredJob> getAllPreferredJobsByUserId();
}
