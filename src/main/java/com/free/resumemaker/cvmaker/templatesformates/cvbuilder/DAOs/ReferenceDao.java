/*
 * Declares the Room operations for Reference rows: insert with replace, delete, update, clear the
 * table, and two reads of every row, one observable and one synchronous.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Reference;

import java.util.List;

@Dao
public interface ReferenceDao {
    /**
     * REPLACE overwrites a row whose key already exists; the returned Long is the written row id.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    public Long insertReference(Reference reference);

    @Delete
    public void deleteReference(Reference reference);

    @Update
    public void updateReference(Reference reference);

    /**
     * Removes every Reference row.
     */
    @Query("DELETE FROM Reference")
    public void deleteAllReferences();

    /**
     * Emits a new list each time the Reference table changes.
     */
    @Query("SELECT * FROM Reference")
    public LiveData<List<Reference>> getAllReferences();

    /**
     * Returns all Reference rows once, on the calling thread.
     */
    @Query(value = "SELECT * FROM Reference")
    List<Reference> getAllReferencesByUserId();
}
