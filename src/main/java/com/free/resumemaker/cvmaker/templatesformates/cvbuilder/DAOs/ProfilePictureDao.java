/*
 * Declares Room data access for ProfilePicture rows. It covers insert with replacement on a key
 * conflict, delete and update by primary key, removal of all rows, a LiveData list of every row, a
 * count of rows, and a single-row read.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.ProfilePicture;

import java.util.List;

@Dao
public interface ProfilePictureDao {

    /**
     * REPLACE means a picture whose key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertProfilePicture(ProfilePicture profilePicture);

    @Delete
    void deleteProfilePicture(ProfilePicture profilePicture);

    @Update
    void updateProfilePicture(ProfilePicture profilePicture);

    @Query("DELETE FROM ProfilePicture")
    void deleteAllProfilePictures();

    @Query("SELECT * FROM ProfilePicture")
    LiveData<List<ProfilePicture>> getAllProfilePictures();

    /**
     * COUNT over profile_pic_id counts only non-NULL ids, and an empty table yields 0.
     */
    @Query("SELECT COUNT(profile_pic_id) FROM ProfilePicture")
    int getProfilePictureCount();

    /**
     * With a single-object return type, Room maps the first row of the result, or returns null
     * when the table is empty.
     */
    @Query("SELECT * FROM ProfilePicture")
    ProfilePicture getUserProfilePicture();
}
