/*
 * Declares the Room operations on the Industry table that IndustryDao_Impl carries out. Insert
 * replaces a row whose key conflicts, delete and update match rows by key, and both selects read
 * the whole table.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Industry;

import java.util.List;

@Dao
public interface IndustryDao {
    @Insert(onConflict = REPLACE)
    Long insertIndustry(Industry industry);

    @Delete
    void deleteIndustry(Industry industry);

    @Update
    void updateIndustry(Industry industry);

    /**
     * The LiveData result is refreshed whenever Industry changes. The list method below runs the
     * same query once, on the calling thread.
     */
    @Query("SELECT * FROM Industry")
    LiveData<List<Industry>> getAllIndustrys();

    @Query("SELECT * FROM Industry")
    List<Industry> getAllIndustrysByUserId();

    @Query("DELETE FROM Industry")
    void deleteAllIndustrys();
}
