/*
 * Declares the Room data access contract for UserInformation rows. Writes are replace-on-conflict
 * insert, update, delete by entity and delete-all. Reads are an observable list, a one-shot list
 * and a single row, all from the same unfiltered SELECT.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;

import java.util.List;

@Dao
public interface UserInformationDao {
    /**
     * REPLACE overwrites a conflicting row instead of failing, and the Long is the inserted row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Long insertUserInformation(UserInformation userInformation);

    @Update
    void updateUserInformation(UserInformation userInformation);

    @Delete
    void deleteUserInformation(UserInformation userInformation);

    @Query("DELETE FROM UserInformation")
    void deleteAllUserInformation();

    @Query("SELECT * FROM UserInformation")
    LiveData<List<UserInformation>> getAllUserInformations();

    /**
     * Takes no parameter and has no WHERE clause, so it returns every UserInformation row.
     */
    @Query("SELECT * FROM UserInformation")
    List<UserInformation> getAllUserInformationByUserId();

    /**
     * Maps one result from an unfiltered query: the first row returned, or null when the table is
     * empty.
     */
    @Query("SELECT * FROM UserInformation")
    UserInformation getUserInformationByUserId();
}
