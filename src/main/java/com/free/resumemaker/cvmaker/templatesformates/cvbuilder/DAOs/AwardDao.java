/*
 * Declares the Room operations on the Award table: an insert that replaces a row on key conflict
 * and returns its id, a delete and an update by entity, a delete of every row, and two reads. Both
 * reads select every row, one as a plain list and one as LiveData.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Award;

import java.util.List;

@Dao
public interface AwardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertAward(Award award);

    @Delete
    void deleteAward(Award award);

    @Update
    void updateAward(Award award);

    @Query("DELETE FROM Award")
    void deleteAllAwards();

    @Query("SELECT * FROM Award")
    List<Award> getAllAwardsByUserId();


    @Query("SELECT * FROM Award")
    LiveData<List<Award>> getAllAwards();
}
