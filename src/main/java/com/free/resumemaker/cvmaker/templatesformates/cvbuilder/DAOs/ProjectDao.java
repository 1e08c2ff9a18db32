/*
 * Declares the Room operations for Project rows: insert, delete, update, clear the table, and two
 * full-table reads, one observable and one synchronous.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Project;

import java.util.List;

@Dao
public interface ProjectDao {
    /**
     * REPLACE makes an insert whose key already exists overwrite that row; the Long returned is
     * the written row id.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    public Long insertProject(Project project);

    @Delete
    public void deleteProject(Project project);

    @Update
    public void updateProject(Project project);

    @Query("DELETE FROM Project")
    public void deleteAllProjects();

    /**
     * Observers receive a fresh list whenever the Project table changes.
     */
    @Query("SELECT * FROM Project")
    public LiveData<List<Project>> getAllProjects();

    /**
     * Returns every Project row at once, on the calling thread.
     */
    @Query(value = "SELECT * FROM Project")
    List<Project> getAllProjectsByUserId();
}
