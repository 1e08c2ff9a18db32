/*
 * Persists CurrentJob records in a Room database and reads them back. Each write runs one prepared
 * statement from the constructor inside a transaction, keyed on cJobId, with the eight text fields
 * bound in column order as strings or NULL. The table wipe uses a shared parameterless statement
 * that is acquired and released around its transaction. Both reads walk a cursor over the whole
 * CurrentJob table and build one CurrentJob per row. The LiveData variant registers a table
 * observer on its first computation and runs the query again whenever CurrentJob changes.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.CurrentJob;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class CurrentJobDao_Impl implements CurrentJobDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertCurrentJob call.
  private final EntityInsertionAdapter __insertionAdapterOfCurrentJob;

  // Delete and update both target rows by cJobId; each bind method must set parameters in the
  // order its SQL names them.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCurrentJob;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCurrentJob;

  // Parameterless shared statement; acquire and release must be paired so it goes back for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCurrentJobs;

  public CurrentJobDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentJob = new EntityInsertionAdapter<CurrentJob>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) passes NULL for a cJobId of 0, so a new job saved with id 0 gets no
        // explicit key. OR REPLACE makes an existing id, say 3, overwrite row 3 rather than fail.
        return "INSERT OR REPLACE INTO `CurrentJob`(`cJobId`,`currentDesignation`,`currentCompany`,`experience`,`functionalArea`,`currentSalry`,`cJobCity`,`industry`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentJob value) {
        // Positions are 1 cJobId, 2 designation, 3 company, 4 experience, 5 functional area, 6
        // salary, 7 city, 8 industry, 9 user id; reordering columns in the SQL requires the same
        // change here.
        stmt.bindLong(1, value.getCJobId());
        // Missing strings are bound as SQL NULL through bindNull.
        if (value.getCurrentDesignation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentDesignation());
        }
        if (value.getCurrentCompany() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentCompany());
        }
        if (value.getExperience() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExperience());
        }
        if (value.getFunctionalArea() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFunctionalArea());
        }
        if (value.getCurrentSalry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrentSalry());
        }
        if (value.getCJobCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCJobCity());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIndustry());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser_id());
        }
      }
    };
    // Only cJobId is bound, so any CurrentJob carrying the right key deletes that row; a key
    // absent from the table deletes nothing.
    this.__deletionAdapterOfCurrentJob = new EntityDeletionOrUpdateAdapter<CurrentJob>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CurrentJob` WHERE `cJobId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentJob value) {
        stmt.bindLong(1, value.getCJobId());
      }
    };
    this.__updateAdapterOfCurrentJob = new EntityDeletionOrUpdateAdapter<CurrentJob>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CurrentJob` SET `cJobId` = ?,`currentDesignation` = ?,`currentCompany` = ?,`experience` = ?,`functionalArea` = ?,`currentSalry` = ?,`cJobCity` = ?,`industry` = ?,`user_id` = ? WHERE `cJobId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentJob value) {
        // The key is written back into itself in SET, so an update never moves a row to a
        // different id.
        stmt.bindLong(1, value.getCJobId());
        if (value.getCurrentDesignation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentDesignation());
        }
        if (value.getCurrentCompany() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentCompany());
        }
        if (value.getExperience() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExperience());
        }
        if (value.getFunctionalArea() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFunctionalArea());
        }
        if (value.getCurrentSalry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrentSalry());
        }
        if (value.getCJobCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCJobCity());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIndustry());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser_id());
        }
        // Parameter 10 fills the WHERE clause; with nine SET values before it, the bindings must
        // total ten to match the ten placeholders.
        stmt.bindLong(10, value.getCJobId());
      }
    };
    // Compiled once and reused, since DELETE FROM CurrentJob takes no arguments.
    this.__preparedStmtOfDeleteAllCurrentJobs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CurrentJob";
        return _query;
      }
    };
  }

  @Override
  public Long insertCurrentJob(CurrentJob currentJob) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      // The result is the row id of the inserted or replacing row, boxed to Long.
      Long _result = __insertionAdapterOfCurrentJob.insertAndReturnId(currentJob);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCurrentJob(CurrentJob currentJob) {
    __db.beginTransaction();
    try {
      // handle binds this job's key and executes the delete within the open transaction.
      __deletionAdapterOfCurrentJob.handle(currentJob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCurrentJob(CurrentJob currentJob) {
    __db.beginTransaction();
    try {
      // Updates the row whose cJobId equals the object's. OR ABORT cancels the statement if a
      // constraint fails, and the exception propagates after the rollback.
      __updateAdapterOfCurrentJob.handle(currentJob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCurrentJobs() {
    // Acquired before beginTransaction and released in finally after endTransaction, so it goes
    // back even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCurrentJobs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCurrentJobs.release(_stmt);
    }
  }

  // Observable read: ComputableLiveData runs compute on a background executor while the LiveData
  // is active, and again after each invalidation.
  @Override
  public LiveData<List<CurrentJob>> getAllCurrentJobs() {
    final String _sql = "SELECT * FROM CurrentJob";
    // Held across every compute and released only in finalize, because the LiveData may run this
    // query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CurrentJob>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CurrentJob> compute() {
        // The observer is created lazily on the first compute and guarded so it registers only
        // once.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("CurrentJob") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A change to the CurrentJob table triggers invalidate, which queues a fresh compute
              // and a new list for observers.
              invalidate();
            }
          };
          // Registered weakly so the tracker does not keep this LiveData alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are resolved once before the loop; getColumnIndexOrThrow fails fast if
          // the table lacks a column.
          final int _cursorIndexOfCJobId = _cursor.getColumnIndexOrThrow("cJobId");
          final int _cursorIndexOfCurrentDesignation = _cursor.getColumnIndexOrThrow("currentDesignation");
          final int _cursorIndexOfCurrentCompany = _cursor.getColumnIndexOrThrow("currentCompany");
          final int _cursorIndexOfExperience = _cursor.getColumnIndexOrThrow("experience");
          final int _cursorIndexOfFunctionalArea = _cursor.getColumnIndexOrThrow("functionalArea");
          final int _cursorIndexOfCurrentSalry = _cursor.getColumnIndexOrThrow("currentSalry");
          final int _cursorIndexOfCJobCity = _cursor.getColumnIndexOrThrow("cJobCity");
          final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Sized to the row count; zero rows give an empty list.
          final List<CurrentJob> _result = new ArrayList<CurrentJob>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrentJob _item;
            _item = new CurrentJob();
            final int _tmpCJobId;
            // Each row becomes a new CurrentJob; NULL text columns arrive as null through
            // getString.
            _tmpCJobId = _cursor.getInt(_cursorIndexOfCJobId);
            _item.setCJobId(_tmpCJobId);
            final String _tmpCurrentDesignation;
            _tmpCurrentDesignation = _cursor.getString(_cursorIndexOfCurrentDesignation);
            _item.setCurrentDesignation(_tmpCurrentDesignation);
            final String _tmpCurrentCompany;
            _tmpCurrentCompany = _cursor.getString(_cursorIndexOfCurrentCompany);
            _item.setCurrentCompany(_tmpCurrentCompany);
            final String _tmpExperience;
            _tmpExperience = _cursor.getString(_cursorIndexOfExperience);
            _item.setExperience(_tmpExperience);
            final String _tmpFunctionalArea;
            _tmpFunctionalArea = _cursor.getString(_cursorIndexOfFunctionalArea);
            _item.setFunctionalArea(_tmpFunctionalArea);
            final String _tmpCurrentSalry;
            _tmpCurrentSalry = _cursor.getString(_cursorIndexOfCurrentSalry);
            _item.setCurrentSalry(_tmpCurrentSalry);
            final String _tmpCJobCity;
            _tmpCJobCity = _cursor.getString(_cursorIndexOfCJobCity);
            _item.setCJobCity(_tmpCJobCity);
            final String _tmpIndustry;
            _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            _item.setIndustry(_tmpIndustry);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here; the statement must survive for later recomputations.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Blocking read on the caller's thread, using the same full-table query and mapping and
  // returning the list directly.
  @Override
  public List<CurrentJob> getAllCurrentJobsByUserId() {
    final String _sql = "SELECT * FROM CurrentJob";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCJobId = _cursor.getColumnIndexOrThrow("cJobId");
      final int _cursorIndexOfCurrentDesignation = _cursor.getColumnIndexOrThrow("currentDesignation");
      final int _cursorIndexOfCurrentCompany = _cursor.getColumnIndexOrThrow("currentCompany");
      final int _cursorIndexOfExperience = _cursor.getColumnIndexOrThrow("experience");
      final int _cursorIndexOfFunctionalArea = _cursor.getColumnIndexOrThrow("functionalArea");
      final int _cursorIndexOfCurrentSalry = _cursor.getColumnIndexOrThrow("currentSalry");
      final int _cursorIndexOfCJobCity = _cursor.getColumnIndexOrThrow("cJobCity");
      final int _cursorIndexOfIndustry = _cursor.getColumnIndexOrThrow("industry");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<CurrentJob> _result = new ArrayList<CurrentJob>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentJob _item;
        _item = new CurrentJob();
        final int _tmpCJobId;
        _tmpCJobId = _cursor.getInt(_cursorIndexOfCJobId);
        _item.setCJobId(_tmpCJobId);
        final String _tmpCurrentDesignation;
        _tmpCurrentDesignation = _cursor.getString(_cursorIndexOfCurrentDesignation);
        _item.setCurrentDesignation(_tmpCurrentDesignation);
        final String _tmpCurrentCompany;
        _tmpCurrentCompany = _cursor.getString(_cursorIndexOfCurrentCompany);
        _item.setCurrentCompany(_tmpCurrentCompany);
        final String _tmpExperience;
        _tmpExperience = _cursor.getString(_cursorIndexOfExperience);
        _item.setExperience(_tmpExperience);
        final String _tmpFunctionalArea;
        _tmpFunctionalArea = _cursor.getString(_cursorIndexOfFunctionalArea);
        _item.setFunctionalArea(_tmpFunctionalArea);
        final String _tmpCurrentSalry;
        _tmpCurrentSalry = _cursor.getString(_cursorIndexOfCurrentSalry);
        _item.setCurrentSalry(_tmpCurrentSalry);
        final String _tmpCJobCity;
        _tmpCJobCity = _cursor.getString(_cursorIndexOfCJobCity);
        _item.setCJobCity(_tmpCJobCity);
        final String _tmpIndustry;
        _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        _item.setIndustry(_tmpIndustry);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this statement serves a single query, unlike the one held by the
      // LiveData.
      _statement.release();
    }
  }
}
