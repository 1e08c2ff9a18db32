/*
 * Declares Room operations on the Language table: insert replacing a row whose key conflicts,
 * delete and update by key, a full-table select as LiveData that follows table changes, the same
 * select as a one-off list, and a delete of every row.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;

import java.util.List;

@Dao
public interface LanguageDao {
    /**
     * Returns the rowid of the written row as a Long.
     */
    @Insert(onConflict = REPLACE)
    Long insertLanguage(Language language);

    @Delete
    void deleteLanguage(Language language);

    @Update
    void updateLanguage(Language language);

    @Query("SELECT * FROM Language")
    LiveData<List<Language>> getAllLanguages();

    @Query("SELECT * FROM Language")
    List<Language> getAllLanguagesByUserId();

    @Query("DELETE FROM Language")
    void deleteAllLanguages();
}
