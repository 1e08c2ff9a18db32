/*
 * Stores and reads Certificate rows through a Room database. The constructor builds one reusable
 * statement object per write operation. Each write method runs its statement inside a transaction
 * that commits only once setTransactionSuccessful is reached. Inserts, deletes and updates all key
 * on certification_id, and the remaining six fields are bound as text or NULL in the order the SQL
 * lists them. Reads map every row of the table into Certificate objects, either once on the
 * calling thread or as a LiveData list that recomputes when the Certificate table is invalidated.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Certificate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class CertificateDao_Impl implements CertificateDao {
  // Database that every statement, transaction and query here runs against; it also supplies the
  // invalidation tracker that drives the LiveData read.
  private final RoomDatabase __db;

  // Insert adapter built once and reused across calls; its bind order must follow the column list
  // in its SQL.
  private final EntityInsertionAdapter __insertionAdapterOfCertificate;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCertificate;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCertificate;

  // Shared statement for wiping the table; each use must acquire it first and release it
  // afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCertificates;

  public CertificateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCertificate = new EntityInsertionAdapter<Certificate>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Certificate built with id 0 is inserted without
        // an explicit key. OR REPLACE lets a non-zero id that already exists overwrite that row.
        // For example, id 0 binds NULL, and id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `Certificate`(`certification_id`,`certification_name`,`enrollment_licence_number`,`certification_authority`,`certification_url`,`completion_date`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Certificate value) {
        // Placeholders are 1-based and follow the SQL column order: 1 id, 2 name, 3 licence
        // number, 4 authority, 5 URL, 6 completion date, 7 user id.
        stmt.bindLong(1, value.getCertification_id());
        // Each nullable string goes through bindNull when absent, so the column holds SQL NULL
        // rather than a text value.
        if (value.getCertification_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCertification_name());
        }
        if (value.getEnrollment_licence_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnrollment_licence_number());
        }
        if (value.getCertification_authority() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCertification_authority());
        }
        if (value.getCertification_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCertification_url());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompletion_date());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUser_id());
        }
      }
    };
    // Delete matches on certification_id alone, so the other fields of the passed Certificate do
    // not affect which row goes; an id with no matching row deletes nothing.
    this.__deletionAdapterOfCertificate = new EntityDeletionOrUpdateAdapter<Certificate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Certificate` WHERE `certification_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Certificate value) {
        stmt.bindLong(1, value.getCertification_id());
      }
    };
    this.__updateAdapterOfCertificate = new EntityDeletionOrUpdateAdapter<Certificate>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 7 rewrite every column, including the key itself, with the object's
        // current values.
        return "UPDATE OR ABORT `Certificate` SET `certification_id` = ?,`certification_name` = ?,`enrollment_licence_number` = ?,`certification_authority` = ?,`certification_url` = ?,`completion_date` = ?,`user_id` = ? WHERE `certification_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Certificate value) {
        stmt.bindLong(1, value.getCertification_id());
        if (value.getCertification_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCertification_name());
        }
        if (value.getEnrollment_licence_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnrollment_licence_number());
        }
        if (value.getCertification_authority() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCertification_authority());
        }
        if (value.getCertification_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCertification_url());
        }
        if (value.getCompletion_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompletion_date());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUser_id());
        }
        // Parameter 8 is the same id again, for the WHERE clause, so the row updated is the one
        // whose key equals the object's id. With no such row nothing changes, and OR ABORT stops
        // the statement on a constraint failure.
        stmt.bindLong(8, value.getCertification_id());
      }
    };
    // Unconditional delete, kept as a shared statement because it has no parameters and can be
    // compiled once.
    this.__preparedStmtOfDeleteAllCertificates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Certificate";
        return _query;
      }
    };
  }

  @Override
  public Long insertCertificate(Certificate certificate) {
    // The write methods share one pattern: begin, run, mark successful, then end in finally. An
    // exception before setTransactionSuccessful makes endTransaction roll the work back.
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row, boxed into Long for the interface.
      Long _result = __insertionAdapterOfCertificate.insertAndReturnId(certificate);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCertificate(Certificate certificate) {
    __db.beginTransaction();
    try {
      // handle binds the entity into the delete statement and executes it inside the open
      // transaction.
      __deletionAdapterOfCertificate.handle(certificate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCertificate(Certificate certificate) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCertificate.handle(certificate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCertificates() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCertificates.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCertificates.release(_stmt);
    }
  }

  // Returns a LiveData whose list ComputableLiveData computes off the caller's thread and computes
  // again after each change to the Certificate table.
  @Override
  public LiveData<List<Certificate>> getAllCertificates() {
    final String _sql = "SELECT * FROM Certificate";
    // The query object is acquired once here and held for the LiveData's lifetime, because compute
    // may run many times; it is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Certificate>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Certificate> compute() {
        // The table observer is created on the first compute only, so later recomputations do not
        // register duplicates.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Certificate") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate schedules another compute, which re-reads the whole table.
              invalidate();
            }
          };
          // A weak observer lets the tracker drop this registration once the LiveData is no longer
          // referenced.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query, not once per row; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfCertificationId = _cursor.getColumnIndexOrThrow("certification_id");
          final int _cursorIndexOfCertificationName = _cursor.getColumnIndexOrThrow("certification_name");
          final int _cursorIndexOfEnrollmentLicenceNumber = _cursor.getColumnIndexOrThrow("enrollment_licence_number");
          final int _cursorIndexOfCertificationAuthority = _cursor.getColumnIndexOrThrow("certification_authority");
          final int _cursorIndexOfCertificationUrl = _cursor.getColumnIndexOrThrow("certification_url");
          final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Capacity is the row count, so an empty table yields an empty list, not null.
          final List<Certificate> _result = new ArrayList<Certificate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Certificate _item;
            _item = new Certificate();
            final int _tmpCertification_id;
            // Text columns come back as null where the row holds NULL, matching the bindNull
            // writes.
            _tmpCertification_id = _cursor.getInt(_cursorIndexOfCertificationId);
            _item.setCertification_id(_tmpCertification_id);
            final String _tmpCertification_name;
            _tmpCertification_name = _cursor.getString(_cursorIndexOfCertificationName);
            _item.setCertification_name(_tmpCertification_name);
            final String _tmpEnrollment_licence_number;
            _tmpEnrollment_licence_number = _cursor.getString(_cursorIndexOfEnrollmentLicenceNumber);
            _item.setEnrollment_licence_number(_tmpEnrollment_licence_number);
            final String _tmpCertification_authority;
            _tmpCertification_authority = _cursor.getString(_cursorIndexOfCertificationAuthority);
            _item.setCertification_authority(_tmpCertification_authority);
            final String _tmpCertification_url;
            _tmpCertification_url = _cursor.getString(_cursorIndexOfCertificationUrl);
            _item.setCertification_url(_tmpCertification_url);
            final String _tmpCompletion_date;
            _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
            _item.setCompletion_date(_tmpCompletion_date);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each compute, but the statement stays acquired for the next
          // one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Runs the same full-table query synchronously on the calling thread and returns every row, with
  // no LiveData or observer involved.
  @Override
  public List<Certificate> getAllCertificatesByUserId() {
    final String _sql = "SELECT * FROM Certificate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCertificationId = _cursor.getColumnIndexOrThrow("certification_id");
      final int _cursorIndexOfCertificationName = _cursor.getColumnIndexOrThrow("certification_name");
      final int _cursorIndexOfEnrollmentLicenceNumber = _cursor.getColumnIndexOrThrow("enrollment_licence_number");
      final int _cursorIndexOfCertificationAuthority = _cursor.getColumnIndexOrThrow("certification_authority");
      final int _cursorIndexOfCertificationUrl = _cursor.getColumnIndexOrThrow("certification_url");
      final int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<Certificate> _result = new ArrayList<Certificate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Certificate _item;
        _item = new Certificate();
        final int _tmpCertification_id;
        _tmpCertification_id = _cursor.getInt(_cursorIndexOfCertificationId);
        _item.setCertification_id(_tmpCertification_id);
        final String _tmpCertification_name;
        _tmpCertification_name = _cursor.getString(_cursorIndexOfCertificationName);
        _item.setCertification_name(_tmpCertification_name);
        final String _tmpEnrollment_licence_number;
        _tmpEnrollment_licence_number = _cursor.getString(_cursorIndexOfEnrollmentLicenceNumber);
        _item.setEnrollment_licence_number(_tmpEnrollment_licence_number);
        final String _tmpCertification_authority;
        _tmpCertification_authority = _cursor.getString(_cursorIndexOfCertificationAuthority);
        _item.setCertification_authority(_tmpCertification_authority);
        final String _tmpCertification_url;
        _tmpCertification_url = _cursor.getString(_cursorIndexOfCertificationUrl);
        _item.setCertification_url(_tmpCertification_url);
        final String _tmpCompletion_date;
        _tmpCompletion_date = _cursor.getString(_cursorIndexOfCompletionDate);
        _item.setCompletion_date(_tmpCompletion_date);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData read, this statement serves a single query, so it is released right
      // after the cursor closes.
      _statement.release();
    }
  }
}
