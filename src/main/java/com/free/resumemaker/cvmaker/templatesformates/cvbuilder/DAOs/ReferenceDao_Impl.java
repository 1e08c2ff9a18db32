/*
 * Implements ReferenceDao over a Room database for the Reference table. The constructor builds one
 * reusable SQL adapter per write operation, and each public write method wraps its adapter call in
 * a transaction that rolls back unless setTransactionSuccessful is reached. Reads turn cursor rows
 * into Reference objects by column name, in one of two ways: once, on the calling thread, or
 * through a LiveData that re-runs the query whenever Room reports a change to the Reference table.
 * All methods share the single RoomDatabase passed in.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Reference;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ReferenceDao_Impl implements ReferenceDao {
  /**
   * Every statement runs against this database, and its invalidation tracker is what re-runs the
   * LiveData query in getAllReferences.
   */
  private final RoomDatabase __db;

  /**
   * With REPLACE, inserting a key that already exists deletes the old row and writes the new one
   * instead of failing with a conflict.
   */
  private final EntityInsertionAdapter __insertionAdapterOfReference;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReference;

  /**
   * Matches on ref_id and rewrites every column of that row.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReference;

  /**
   * Compiled once and shared across calls, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReferences;

  public ReferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReference = new EntityInsertionAdapter<Reference>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a ref_id of 0 into NULL. If ref_id is an INTEGER PRIMARY KEY, SQLite then
        // picks the next rowid, so a new Reference built with id 0 gets a fresh key, while id 5
        // replaces any existing row 5.
        return "INSERT OR REPLACE INTO `Reference`(`ref_id`,`ref_name`,`ref_company`,`ref_contact_no`,`ref_email`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reference value) {
        // Placeholders are numbered from 1 in the query's column order, and each null String field
        // is bound as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getRef_id());
        if (value.getRef_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRef_name());
        }
        if (value.getRef_company() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRef_company());
        }
        if (value.getRef_contact_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRef_contact_no());
        }
        if (value.getRef_email() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRef_email());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfReference = new EntityDeletionOrUpdateAdapter<Reference>(__db) {
      @Override
      public String createQuery() {
        // Only the key is matched, so the other fields of the passed Reference do not affect which
        // row is removed, and an id with no row deletes nothing.
        return "DELETE FROM `Reference` WHERE `ref_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reference value) {
        stmt.bindLong(1, value.getRef_id());
      }
    };
    this.__updateAdapterOfReference = new EntityDeletionOrUpdateAdapter<Reference>(__db) {
      @Override
      public String createQuery() {
        // On a constraint violation, ABORT cancels this statement; the surrounding transaction is
        // then rolled back by endTransaction, because setTransactionSuccessful is never reached.
        return "UPDATE OR ABORT `Reference` SET `ref_id` = ?,`ref_name` = ?,`ref_company` = ?,`ref_contact_no` = ?,`ref_email` = ?,`user_id` = ? WHERE `ref_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reference value) {
        stmt.bindLong(1, value.getRef_id());
        if (value.getRef_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRef_name());
        }
        if (value.getRef_company() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRef_company());
        }
        if (value.getRef_contact_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRef_contact_no());
        }
        if (value.getRef_email() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRef_email());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_id());
        }
        // The seventh placeholder is the WHERE key. Binding the same id as column 1 keeps the key
        // unchanged: id 3 rewrites row 3 and it stays 3. An id with no matching row updates
        // nothing and raises no error.
        stmt.bindLong(7, value.getRef_id());
      }
    };
    this.__preparedStmtOfDeleteAllReferences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Reference";
        return _query;
      }
    };
  }

  @Override
  public Long insertReference(Reference reference) {
    // Returns the rowid SQLite reports for the written row. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfReference.insertAndReturnId(reference);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReference(Reference reference) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is discarded here.
      __deletionAdapterOfReference.handle(reference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReference(Reference reference) {
    __db.beginTransaction();
    try {
      __updateAdapterOfReference.handle(reference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllReferences() {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReferences.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReferences.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Reference>> getAllReferences() {
    final String _sql = "SELECT * FROM Reference";
    // The query has no placeholders, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs whenever the LiveData needs fresh data. The statement is kept across runs and
    // released only in finalize, because every rerun reuses it.
    return new ComputableLiveData<List<Reference>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Reference> compute() {
        // The observer is registered once, on the first compute. It is added weakly so the tracker
        // does not keep this LiveData alive, and any write to Reference calls invalidate, which
        // schedules compute again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Reference") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("ref_id");
          final int _cursorIndexOfRefName = _cursor.getColumnIndexOrThrow("ref_name");
          final int _cursorIndexOfRefCompany = _cursor.getColumnIndexOrThrow("ref_company");
          final int _cursorIndexOfRefContactNo = _cursor.getColumnIndexOrThrow("ref_contact_no");
          final int _cursorIndexOfRefEmail = _cursor.getColumnIndexOrThrow("ref_email");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Presized to the row count. An empty table yields an empty list, not null.
          final List<Reference> _result = new ArrayList<Reference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reference _item;
            _item = new Reference();
            // getString gives null for a NULL column, so fields stored as NULL come back as null
            // on the model.
            _item.setRef_id(_cursor.getInt(_cursorIndexOfRefId));
            _item.setRef_name(_cursor.getString(_cursorIndexOfRefName));
            _item.setRef_company(_cursor.getString(_cursorIndexOfRefCompany));
            _item.setRef_contact_no(_cursor.getString(_cursorIndexOfRefContactNo));
            _item.setRef_email(_cursor.getString(_cursorIndexOfRefEmail));
            _item.setUser_id(_cursor.getString(_cursorIndexOfUserId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement stays open for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Reference> getAllReferencesByUserId() {
    // Runs once on the calling thread and returns a plain list that is not refreshed on later
    // changes, unlike getAllReferences. The statement is released right after the read, since
    // nothing reuses it.
    final String _sql = "SELECT * FROM Reference";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("ref_id");
      final int _cursorIndexOfRefName = _cursor.getColumnIndexOrThrow("ref_name");
      final int _cursorIndexOfRefCompany = _cursor.getColumnIndexOrThrow("ref_company");
      final int _cursorIndexOfRefContactNo = _cursor.getColumnIndexOrThrow("ref_contact_no");
      final int _cursorIndexOfRefEmail = _cursor.getColumnIndexOrThrow("ref_email");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<Reference> _result = new ArrayList<Reference>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reference _item;
        _item = new Reference();
        _item.setRef_id(_cursor.getInt(_cursorIndexOfRefId));
        _item.setRef_name(_cursor.getString(_cursorIndexOfRefName));
        _item.setRef_company(_cursor.getString(_cursorIndexOfRefCompany));
        _item.setRef_contact_no(_cursor.getString(_cursorIndexOfRefContactNo));
        _item.setRef_email(_cursor.getString(_cursorIndexOfRefEmail));
        _item.setUser_id(_cursor.getString(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
