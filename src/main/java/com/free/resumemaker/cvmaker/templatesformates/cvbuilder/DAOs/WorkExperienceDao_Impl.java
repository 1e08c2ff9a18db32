/*
 * Stores, changes and reads the app's WorkExperience rows in a Room database by binding entity
 * fields to SQL statements and mapping cursor rows back to entities. The constructor builds four
 * reusable statement helpers (insert, delete-by-id, update-by-id, delete-all) that share the one
 * RoomDatabase. Each write method runs its helper inside a transaction that commits only if the
 * statement finishes without throwing. The two readers run the same SELECT over every row: one
 * returns a LiveData that re-queries whenever the WorkExperience table changes, the other returns
 * a List on the calling thread.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are raw types, so the typed calls made on them raise unchecked warnings that
 * this annotation silences.
 */
@SuppressWarnings("unchecked")
public class WorkExperienceDao_Impl implements WorkExperienceDao {
  /**
   * The database shared by every helper below, used for transactions, queries and the invalidation
   * tracker.
   */
  private final RoomDatabase __db;

  /**
   * Builds the insert SQL once and binds a WorkExperience into it for each call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWorkExperience;

  /**
   * Deletes by primary key only; the other fields of the passed entity are never read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWorkExperience;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWorkExperience;

  /**
   * A single compiled DELETE statement that is lent out with acquire and must be handed back with
   * release after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  public WorkExperienceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkExperience = new EntityInsertionAdapter<WorkExperience>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id was never set gets its key from
        // the database, assuming an integer primary key. OR REPLACE means an entity with an id
        // that already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `WorkExperience`(`work_experience_id`,`designation`,`company`,`durationFrom`,`durationTo`,`referenceMail`,`referenceNumber`,`cityName`,`description`,`country`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkExperience value) {
        // Bind positions follow the column order in the INSERT text above: 1 is the id, 2 to 11
        // are the strings, so reordering either side breaks the mapping.
        stmt.bindLong(1, value.getWork_experience_id());
        // Every nullable string is checked first, so a null field is stored as SQL NULL through
        // bindNull instead of being passed to bindString.
        if (value.getDesignation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignation());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompany());
        }
        if (value.getDurationFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDurationFrom());
        }
        if (value.getDurationTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDurationTo());
        }
        if (value.getReferenceMail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReferenceMail());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReferenceNumber());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCityName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfWorkExperience = new EntityDeletionOrUpdateAdapter<WorkExperience>(__db) {
      @Override
      public String createQuery() {
        // If no row has this id the statement deletes nothing and no error is raised.
        return "DELETE FROM `WorkExperience` WHERE `work_experience_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkExperience value) {
        stmt.bindLong(1, value.getWork_experience_id());
      }
    };
    this.__updateAdapterOfWorkExperience = new EntityDeletionOrUpdateAdapter<WorkExperience>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation roll back this statement and throw instead of
        // replacing or skipping rows.
        return "UPDATE OR ABORT `WorkExperience` SET `work_experience_id` = ?,`designation` = ?,`company` = ?,`durationFrom` = ?,`durationTo` = ?,`referenceMail` = ?,`referenceNumber` = ?,`cityName` = ?,`description` = ?,`country` = ?,`user_id` = ? WHERE `work_experience_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkExperience value) {
        // The id fills both the SET id = ? at position 1 and the WHERE id = ? at position 12, so
        // an update can only rewrite the row that already holds this id and never moves it to a
        // new key.
        stmt.bindLong(1, value.getWork_experience_id());
        if (value.getDesignation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignation());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompany());
        }
        if (value.getDurationFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDurationFrom());
        }
        if (value.getDurationTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDurationTo());
        }
        if (value.getReferenceMail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReferenceMail());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReferenceNumber());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCityName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUser_id());
        }
        // Position 12 is the WHERE parameter; with id 7 the statement becomes SET
        // work_experience_id = 7, ... WHERE work_experience_id = 7.
        stmt.bindLong(12, value.getWork_experience_id());
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of every user is removed.
        final String _query = "DELETE FROM WorkExperience";
        return _query;
      }
    };
  }

  @Override
  public Long insertWorkExperience(WorkExperience workExperience) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the transaction back.
    __db.beginTransaction();
    try {
      // Returns the new row id; with OR REPLACE on an existing id it is the id of the replacing
      // row.
      long _result = __insertionAdapterOfWorkExperience.insertAndReturnId(workExperience);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWorkExperience(WorkExperience workExperience) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here.
      __deletionAdapterOfWorkExperience.handle(workExperience);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWorkExperience(WorkExperience workExperience) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated; 0 when no row has the entity's id, and that
      // result is not reported.
      __updateAdapterOfWorkExperience.handle(workExperience);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWorkExperiences() {
    // The statement is acquired before the transaction opens and released in the finally block
    // after it closes, so it goes back to the shared helper even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WorkExperience>> getAllWorkExperiences() {
    // The query takes no parameters, hence the argument count of 0 passed to acquire.
    final String _sql = "SELECT * FROM WorkExperience";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<WorkExperience>>() {
      // Created on the first compute and kept, so at most one observer is registered per returned
      // LiveData.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<WorkExperience> compute() {
        // Registration happens inside compute rather than when the LiveData is built, so no
        // observer exists until the LiveData first computes.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("WorkExperience") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate marks the data stale so compute runs again and the LiveData emits a
              // fresh list after any write to the table.
              invalidate();
            }
          };
          // The tracker keeps only a weak reference, so the observer does not by itself hold this
          // LiveData in memory.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same RoomSQLiteQuery is reused by every recompute; it is released only in finalize
        // below.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up once per query, not per row; a missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfWorkExperienceId = _cursor.getColumnIndexOrThrow("work_experience_id");
          final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
          final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
          final int _cursorIndexOfDurationFrom = _cursor.getColumnIndexOrThrow("durationFrom");
          final int _cursorIndexOfDurationTo = _cursor.getColumnIndexOrThrow("durationTo");
          final int _cursorIndexOfReferenceMail = _cursor.getColumnIndexOrThrow("referenceMail");
          final int _cursorIndexOfReferenceNumber = _cursor.getColumnIndexOrThrow("referenceNumber");
          final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Pre-sizing to the cursor count avoids regrowth; an empty table yields an empty list,
          // never null.
          final List<WorkExperience> _result = new ArrayList<WorkExperience>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkExperience _item;
            _item = new WorkExperience();
            final int _tmpWork_experience_id;
            // The id is read with getInt, so the value is held as a Java int.
            _tmpWork_experience_id = _cursor.getInt(_cursorIndexOfWorkExperienceId);
            _item.setWork_experience_id(_tmpWork_experience_id);
            final String _tmpDesignation;
            // getString returns null for a NULL column, so nulls written by the bind code come
            // back as null fields.
            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            _item.setDesignation(_tmpDesignation);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            _item.setCompany(_tmpCompany);
            final String _tmpDurationFrom;
            _tmpDurationFrom = _cursor.getString(_cursorIndexOfDurationFrom);
            _item.setDurationFrom(_tmpDurationFrom);
            final String _tmpDurationTo;
            _tmpDurationTo = _cursor.getString(_cursorIndexOfDurationTo);
            _item.setDurationTo(_tmpDurationTo);
            final String _tmpReferenceMail;
            _tmpReferenceMail = _cursor.getString(_cursorIndexOfReferenceMail);
            _item.setReferenceMail(_tmpReferenceMail);
            final String _tmpReferenceNumber;
            _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            _item.setReferenceNumber(_tmpReferenceNumber);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            _item.setCityName(_tmpCityName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is returned only when this object is garbage collected, because every
        // recompute needs it until then.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<WorkExperience> getAllWorkExperiencesByUserId() {
    // Runs the same SELECT as the LiveData version but on the calling thread, returning every row
    // of the table at once.
    final String _sql = "SELECT * FROM WorkExperience";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWorkExperienceId = _cursor.getColumnIndexOrThrow("work_experience_id");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfDurationFrom = _cursor.getColumnIndexOrThrow("durationFrom");
      final int _cursorIndexOfDurationTo = _cursor.getColumnIndexOrThrow("durationTo");
      final int _cursorIndexOfReferenceMail = _cursor.getColumnIndexOrThrow("referenceMail");
      final int _cursorIndexOfReferenceNumber = _cursor.getColumnIndexOrThrow("referenceNumber");
      final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      // Rows are copied into new WorkExperience objects in cursor order.
      final List<WorkExperience> _result = new ArrayList<WorkExperience>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkExperience _item;
        _item = new WorkExperience();
        final int _tmpWork_experience_id;
        _tmpWork_experience_id = _cursor.getInt(_cursorIndexOfWorkExperienceId);
        _item.setWork_experience_id(_tmpWork_experience_id);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _item.setDesignation(_tmpDesignation);
        final String _tmpCompany;
        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        _item.setCompany(_tmpCompany);
        final String _tmpDurationFrom;
        _tmpDurationFrom = _cursor.getString(_cursorIndexOfDurationFrom);
        _item.setDurationFrom(_tmpDurationFrom);
        final String _tmpDurationTo;
        _tmpDurationTo = _cursor.getString(_cursorIndexOfDurationTo);
        _item.setDurationTo(_tmpDurationTo);
        final String _tmpReferenceMail;
        _tmpReferenceMail = _cursor.getString(_cursorIndexOfReferenceMail);
        _item.setReferenceMail(_tmpReferenceMail);
        final String _tmpReferenceNumber;
        _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        _item.setReferenceNumber(_tmpReferenceNumber);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        _item.setCityName(_tmpCityName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after the cursor is closed hands the query back for reuse, whether the loop
      // completed or threw.
      _statement.release();
    }
  }
}
