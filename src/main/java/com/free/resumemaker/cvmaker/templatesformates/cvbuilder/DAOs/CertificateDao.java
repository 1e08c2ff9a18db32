/*
 * Declares the Room operations on the Certificate table: an insert that replaces a row on key
 * conflict and returns the new id as a boxed Long, a delete and an update by entity, and a delete
 * of every row. Both reads select every row, one as LiveData and one as a plain list.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Certificate;

import java.util.List;

@Dao
public interface CertificateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertCertificate(Certificate certificate);

    @Delete
    void deleteCertificate(Certificate certificate);

    @Update
    void updateCertificate(Certificate certificate);

    @Query("DELETE FROM Certificate")
    void deleteAllCertificates();

    @Query("SELECT * FROM Certificate")
    LiveData<List<Certificate>> getAllCertificates();

    @Query("SELECT * FROM Certificate")
    List<Certificate> getAllCertificatesByUserId();

}
