/*
 * Declares the Room operations on the Summary table: insert, delete and update of one Summary,
 * clearing the table, observing all rows, counting rows and reading a single Summary.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;

import java.util.List;

@Dao
public interface SummaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Long insertSummary(Summary summary);

    @Delete
    public void deleteSummary(Summary summary);

    @Update
    public void updateSummary(Summary summary);

    @Query("DELETE FROM Summary")
    public void deleteAllSummarys();

    @Query("SELECT * FROM Summary")
    public LiveData<List<Summary>> getAllSummarys();

    /**
     * COUNT of a column skips NULL values, and an empty table gives 0.
     */
    @Query("SELECT COUNT(summary_id) FROM Summary")
    int getSummaryCount();

    /**
     * Because the method returns one object, Room maps only the first row of the result, and
     * returns null when the table is empty.
     */
    @Query("SELECT * FROM Summary")
    public Summary getUserSummary();

}
