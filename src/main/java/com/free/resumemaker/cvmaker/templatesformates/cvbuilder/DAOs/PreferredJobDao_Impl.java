/*
 * Implements PreferredJobDao over a Room database. Adapters for insert, delete and update, plus a
 * shared delete-all statement, are built once in the constructor and reused. Each write method
 * wraps its adapter or statement in a transaction that commits only if the call finishes without
 * throwing. Insert and update bind all five columns, and delete binds only preferred_job_id. Reads
 * map each cursor row into a PreferredJob, either inside a LiveData that recomputes when the
 * PreferredJob table changes, or once, synchronously.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.PreferredJob;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PreferredJobDao_Impl implements PreferredJobDao {
  /**
   * Every adapter, transaction and query in this class goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insertPreferredJob call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPreferredJob;

  /**
   * Reused by every deletePreferredJob call; it binds only the key.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPreferredJob;

  /**
   * Reused by every updatePreferredJob call; it binds every column plus the key for WHERE.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPreferredJob;

  /**
   * A single compiled DELETE, shared between calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPreferredJobs;

  public PreferredJobDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferredJob = new EntityInsertionAdapter<PreferredJob>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the database assigns a fresh key. A job built
        // with id 0 is therefore stored under a new key, while one with id 3 replaces the row
        // already keyed 3.
        return "INSERT OR REPLACE INTO `PreferredJob`(`preferred_job_id`,`preferredDesination`,`preferredCity`,`expectedSalary`,`user_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferredJob value) {
        // The key is always bound numerically. Each text field is bound as SQL NULL when absent,
        // because bindString does not accept null.
        stmt.bindLong(1, value.getPreferred_job_id());
        if (value.getPreferredDesination() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreferredDesination());
        }
        if (value.getPreferredCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreferredCity());
        }
        if (value.getExpectedSalary() == null) {
          stmt.bindNull(4);
        } else {
          // expectedSalary is stored as text, so whatever string the model holds is written
          // unchanged.
          stmt.bindString(4, value.getExpectedSalary());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfPreferredJob = new EntityDeletionOrUpdateAdapter<PreferredJob>(__db) {
      @Override
      public String createQuery() {
        // Only the key selects the row, so stale values in the other fields do not affect which
        // row is deleted.
        return "DELETE FROM `PreferredJob` WHERE `preferred_job_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferredJob value) {
        stmt.bindLong(1, value.getPreferred_job_id());
      }
    };
    this.__updateAdapterOfPreferredJob = new EntityDeletionOrUpdateAdapter<PreferredJob>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The key appears as both the first SET value
        // and the WHERE value.
        return "UPDATE OR ABORT `PreferredJob` SET `preferred_job_id` = ?,`preferredDesination` = ?,`preferredCity` = ?,`expectedSalary` = ?,`user_id` = ? WHERE `preferred_job_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferredJob value) {
        stmt.bindLong(1, value.getPreferred_job_id());
        if (value.getPreferredDesination() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreferredDesination());
        }
        if (value.getPreferredCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreferredCity());
        }
        if (value.getExpectedSalary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpectedSalary());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
        // The sixth parameter is the WHERE key. Because it matches parameter 1, the update
        // rewrites every other column of the row with that id and never moves the row to another
        // key.
        stmt.bindLong(6, value.getPreferred_job_id());
      }
    };
    this.__preparedStmtOfDeleteAllPreferredJobs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PreferredJob";
        return _query;
      }
    };
  }

  /**
   * Returns the row id from insertAndReturnId as a Long. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  @Override
  public Long insertPreferredJob(PreferredJob preferredJob) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPreferredJob.insertAndReturnId(preferredJob);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose preferred_job_id matches. An unmatched id changes nothing and raises no
   * error.
   */
  @Override
  public void deletePreferredJob(PreferredJob preferredJob) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPreferredJob.handle(preferredJob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row with the same preferred_job_id. A missing row is a silent no-op, and an
   * aborted statement throws before commit, so the transaction rolls back.
   */
  @Override
  public void updatePreferredJob(PreferredJob preferredJob) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPreferredJob.handle(preferredJob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPreferredJobs() {
    // Acquiring the shared statement before the transaction and releasing it last in finally keeps
    // it reusable even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPreferredJobs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPreferredJobs.release(_stmt);
    }
  }

  /**
   * The query is acquired once and reused by each recompute, so it is released in finalize rather
   * than after a single read.
   */
  @Override
  public LiveData<List<PreferredJob>> getAllPreferredJobs() {
    final String _sql = "SELECT * FROM PreferredJob";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PreferredJob>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PreferredJob> compute() {
        // The observer is registered once, on the first compute. The invalidation tracker keeps it
        // only weakly, so this field holds the strong reference.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PreferredJob") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A write to PreferredJob marks the list stale, so compute runs again and observers
              // get the new rows.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor over the same reused query.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Missing columns fail here with IllegalArgumentException instead of producing reads at
          // index -1.
          final int _cursorIndexOfPreferredJobId = _cursor.getColumnIndexOrThrow("preferred_job_id");
          final int _cursorIndexOfPreferredDesination = _cursor.getColumnIndexOrThrow("preferredDesination");
          final int _cursorIndexOfPreferredCity = _cursor.getColumnIndexOrThrow("preferredCity");
          final int _cursorIndexOfExpectedSalary = _cursor.getColumnIndexOrThrow("expectedSalary");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Presized from the row count. An empty table gives an empty list rather than null.
          final List<PreferredJob> _result = new ArrayList<PreferredJob>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreferredJob _item;
            _item = new PreferredJob();
            final int _tmpPreferred_job_id;
            // A NULL key column would be read as 0 by getInt.
            _tmpPreferred_job_id = _cursor.getInt(_cursorIndexOfPreferredJobId);
            _item.setPreferred_job_id(_tmpPreferred_job_id);
            final String _tmpPreferredDesination;
            _tmpPreferredDesination = _cursor.getString(_cursorIndexOfPreferredDesination);
            _item.setPreferredDesination(_tmpPreferredDesination);
            final String _tmpPreferredCity;
            _tmpPreferredCity = _cursor.getString(_cursorIndexOfPreferredCity);
            _item.setPreferredCity(_tmpPreferredCity);
            final String _tmpExpectedSalary;
            _tmpExpectedSalary = _cursor.getString(_cursorIndexOfExpectedSalary);
            _item.setExpectedSalary(_tmpExpectedSalary);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor per compute frees it while leaving the query ready for the next
          // recompute.
          _cursor.close();
        }
      }

      // Releasing at garbage collection matches the query's lifetime to this LiveData source,
      // which may recompute many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs the same SELECT over the whole table as getAllPreferredJobs, but reads it once on the
   * calling thread with identical row mapping.
   */
  @Override
  public List<PreferredJob> getAllPreferredJobsByUserId() {
    final String _sql = "SELECT * FROM PreferredJob";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPreferredJobId = _cursor.getColumnIndexOrThrow("preferred_job_id");
      final int _cursorIndexOfPreferredDesination = _cursor.getColumnIndexOrThrow("preferredDesination");
      final int _cursorIndexOfPreferredCity = _cursor.getColumnIndexOrThrow("preferredCity");
      final int _cursorIndexOfExpectedSalary = _cursor.getColumnIndexOrThrow("expectedSalary");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<PreferredJob> _result = new ArrayList<PreferredJob>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreferredJob _item;
        _item = new PreferredJob();
        final int _tmpPreferred_job_id;
        _tmpPreferred_job_id = _cursor.getInt(_cursorIndexOfPreferredJobId);
        _item.setPreferred_job_id(_tmpPreferred_job_id);
        final String _tmpPreferredDesination;
        _tmpPreferredDesination = _cursor.getString(_cursorIndexOfPreferredDesination);
        _item.setPreferredDesination(_tmpPreferredDesination);
        final String _tmpPreferredCity;
        _tmpPreferredCity = _cursor.getString(_cursorIndexOfPreferredCity);
        _item.setPreferredCity(_tmpPreferredCity);
        final String _tmpExpectedSalary;
        _tmpExpectedSalary = _cursor.getString(_cursorIndexOfExpectedSalary);
        _item.setExpectedSalary(_tmpExpectedSalary);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first and the query then goes back to its pool, on both normal return
      // and exceptions from mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
