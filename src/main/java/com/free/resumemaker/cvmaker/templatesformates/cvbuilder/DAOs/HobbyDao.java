/*
 * Declares the Room data-access contract for the Hobby table: a replacing insert that returns a
 * row id, delete and update keyed by primary key, clearing the table, and two whole-table reads,
 * one as LiveData and one as a direct list.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;

import java.util.List;

@Dao
public interface HobbyDao {
    /**
     * An existing key is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertHobby(Hobby hobby);

    @Delete
    void deleteHobby(Hobby hobby);

    @Update
    void updateHobby(Hobby hobby);

    @Query("DELETE FROM Hobby")
    void deleteAllHobbys();

    @Query("SELECT * FROM Hobby")
    LiveData<List<Hobby>> getAllHobbys();

    @Query("SELECT * FROM Hobby")
    List<Hobby> getAllHobbysByUserId();
}
