/*
 * Implements LanguageDao over a Room database. It builds one reusable adapter or shared statement
 * for each kind of write, and builds each read query fresh on every call. Each write method opens
 * a transaction, runs its adapter or statement, marks the transaction successful and then ends it,
 * so an exception before the mark rolls the change back. Insert and update bind every Language
 * column, while delete binds only language_id. One read returns LiveData that reruns its query
 * whenever the Language table changes, and the other reads every row once on the calling thread.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class LanguageDao_Impl implements LanguageDao {
  /**
   * Every adapter, transaction and query in this class runs through this database.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertLanguage; it binds all four columns into the insert-or-replace statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLanguage;

  /**
   * Used only by deleteLanguage; it binds just the key.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLanguage;

  /**
   * Used only by updateLanguage; it binds all columns plus the key again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLanguage;

  /**
   * One compiled statement shared across calls, so each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLanguages;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguage = new EntityInsertionAdapter<Language>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database assigns a key. For example, a new
        // Language whose id is still 0 gets the next free key. A Language carrying id 7 instead
        // replaces whatever row is already keyed 7.
        return "INSERT OR REPLACE INTO `Language`(`language_id`,`language_name`,`language_proficiency`,`user_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Language value) {
        // The id is always bound as a number, but bindString rejects null, so each nullable text
        // field binds SQL NULL instead.
        stmt.bindLong(1, value.getLanguage_id());
        if (value.getLanguage_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage_name());
        }
        if (value.getLanguage_proficiency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguage_proficiency());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfLanguage = new EntityDeletionOrUpdateAdapter<Language>(__db) {
      @Override
      public String createQuery() {
        // Only language_id picks the row, so the other fields of the passed Language have no
        // effect on what is deleted.
        return "DELETE FROM `Language` WHERE `language_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Language value) {
        stmt.bindLong(1, value.getLanguage_id());
      }
    };
    this.__updateAdapterOfLanguage = new EntityDeletionOrUpdateAdapter<Language>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The id appears twice: once as
        // the new value and once in WHERE.
        return "UPDATE OR ABORT `Language` SET `language_id` = ?,`language_name` = ?,`language_proficiency` = ?,`user_id` = ? WHERE `language_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Language value) {
        stmt.bindLong(1, value.getLanguage_id());
        if (value.getLanguage_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage_name());
        }
        if (value.getLanguage_proficiency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguage_proficiency());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_id());
        }
        // Parameter 5 feeds the WHERE clause. Because it equals parameter 1, the key is rewritten
        // to itself, so an update changes every other column of the matching row but never which
        // row it is.
        stmt.bindLong(5, value.getLanguage_id());
      }
    };
    this.__preparedStmtOfDeleteAllLanguages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Language";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the new or replacing row, boxed as a
   * Long. The commit happens only because setTransactionSuccessful runs before endTransaction in
   * finally.
   */
  @Override
  public Long insertLanguage(Language language) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLanguage.insertAndReturnId(language);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this language's id. An id that matches no row leaves the table unchanged
   * without error.
   */
  @Override
  public void deleteLanguage(Language language) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLanguage.handle(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose id equals the Language's id. No matching row means no change, and an
   * aborted constraint violation throws before the transaction is marked successful, so it rolls
   * back.
   */
  @Override
  public void updateLanguage(Language language) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLanguage.handle(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLanguages() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLanguages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLanguages.release(_stmt);
    }
  }

  /**
   * The query object is acquired once here and reused by every recompute of the returned LiveData,
   * so it must outlive any single compute call.
   */
  @Override
  public LiveData<List<Language>> getAllLanguages() {
    final String _sql = "SELECT * FROM Language";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Language>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Language> compute() {
        // The table observer is created and registered on the first compute only. The tracker
        // holds it weakly, so this field's reference is what keeps it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Language") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to Language marks the cached list stale, which makes compute run again
              // and deliver a fresh list to observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, rather
          // than returning -1 and reading a wrong index later.
          final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
          final int _cursorIndexOfLanguageName = _cursor.getColumnIndexOrThrow("language_name");
          final int _cursorIndexOfLanguageProficiency = _cursor.getColumnIndexOrThrow("language_proficiency");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Capacity comes from the row count. An empty table yields an empty list, never null.
          final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Language _item;
            _item = new Language();
            final int _tmpLanguage_id;
            // A NULL language_id would read back as 0 here.
            _tmpLanguage_id = _cursor.getInt(_cursorIndexOfLanguageId);
            _item.setLanguage_id(_tmpLanguage_id);
            final String _tmpLanguage_name;
            _tmpLanguage_name = _cursor.getString(_cursorIndexOfLanguageName);
            _item.setLanguage_name(_tmpLanguage_name);
            final String _tmpLanguage_proficiency;
            _tmpLanguage_proficiency = _cursor.getString(_cursorIndexOfLanguageProficiency);
            _item.setLanguage_proficiency(_tmpLanguage_proficiency);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per compute; the statement stays for the next recompute.
          _cursor.close();
        }
      }

      // The pooled query is released only when this object is garbage collected, because compute
      // may run any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs the same SELECT of every Language row, but synchronously on the calling thread, and maps
   * each row exactly as getAllLanguages does.
   */
  @Override
  public List<Language> getAllLanguagesByUserId() {
    final String _sql = "SELECT * FROM Language";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
      final int _cursorIndexOfLanguageName = _cursor.getColumnIndexOrThrow("language_name");
      final int _cursorIndexOfLanguageProficiency = _cursor.getColumnIndexOrThrow("language_proficiency");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Language _item;
        _item = new Language();
        final int _tmpLanguage_id;
        _tmpLanguage_id = _cursor.getInt(_cursorIndexOfLanguageId);
        _item.setLanguage_id(_tmpLanguage_id);
        final String _tmpLanguage_name;
        _tmpLanguage_name = _cursor.getString(_cursorIndexOfLanguageName);
        _item.setLanguage_name(_tmpLanguage_name);
        final String _tmpLanguage_proficiency;
        _tmpLanguage_proficiency = _cursor.getString(_cursorIndexOfLanguageProficiency);
        _item.setLanguage_proficiency(_tmpLanguage_proficiency);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to RoomSQLiteQuery's pool, and both happen
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
