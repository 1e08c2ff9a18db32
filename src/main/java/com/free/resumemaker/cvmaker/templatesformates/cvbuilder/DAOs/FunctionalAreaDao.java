/*
 * Declares the Room data-access contract for the FunctionalArea table: inserting a row and
 * returning its id, deleting or updating by primary key, clearing the table, and reading all rows
 * either as LiveData or as a plain list.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.FunctionalArea;

import java.util.List;

@Dao
public interface FunctionalAreaDao {
    /**
     * REPLACE means that inserting an existing key deletes the old row and writes this one instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertFunctionalArea(FunctionalArea functionalArea);

    @Delete
    void deleteFunctionalArea(FunctionalArea functionalArea);

    @Update
    void updateFunctionalArea(FunctionalArea functionalArea);

    @Query("DELETE FROM FunctionalArea")
    void deleteAllFunctionalAreas();

    @Query("SELECT * FROM FunctionalArea")
    LiveData<List<FunctionalArea>> getAllFunctionalAreas();

    @Query("SELECT * FROM FunctionalArea")
    List<FunctionalArea> getAllFunctionalAreasByUserId();
}
