/*
 * Declares the Room data-access contract for the EducationInfo table: an insert that returns a row
 * id, delete and update matched by primary key, clearing the table, and reading every row either
 * as LiveData or as a plain list.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;

import java.util.List;

@Dao
public interface EducationInfoDao {
    /**
     * No conflict strategy is given, so inserting an id that already exists fails instead of
     * replacing the row.
     */
    @Insert
    Long insertEducationInfo(EducationInfo educationInfo);

    @Delete
    void deleteEducationInfo(EducationInfo educationInfo);

    @Update
    void updateEducationInfo(EducationInfo educationInfo);

    @Query("DELETE FROM EducationInfo")
    void deleteAllEducationInfos();

    @Query("SELECT * FROM EducationInfo")
    LiveData<List<EducationInfo>> getAllEducationInfos();

    @Query("SELECT * FROM EducationInfo")
    List<EducationInfo> getAllEducationInfosByUserId();
}
