/*
 * Stores and reads Summary rows through a Room database. Insert, update, delete and delete-all
 * each run inside a transaction on the shared RoomDatabase. The adapters built once in the
 * constructor bind a Summary's fields to statement slots. Reads run plain SELECT queries and copy
 * each cursor row into a new Summary by column name. getAllSummarys wraps its query in LiveData
 * that re-runs after the Summary table changes, while getUserSummary and getSummaryCount query
 * once and release their statement at once.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SummaryDao_Impl implements SummaryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfSummary;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfSummary;

  private final EntityDeletionOrUpdateAdapter updateAdapterOfSummary;

  private final SharedSQLiteStatement preparedStmtOfDeleteAllSummarys;

  public SummaryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfSummary = new EntityInsertionAdapter<Summary>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved Summary (id 0) does not insert a
        // literal 0. With OR REPLACE, a row that clashes with an existing key is replaced instead
        // of failing.
        return "INSERT OR REPLACE INTO `Summary`(`summary_id`,`mSummary`,`objective`,`about_me`,`user_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Summary value) {
        // Slots 1 to 5 follow the column order in createQuery. Each null string field goes to
        // bindNull instead of bindString.
        stmt.bindLong(1, value.getSummary_id());
        if (value.getMSummary() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMSummary());
        }
        if (value.getObjective() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObjective());
        }
        if (value.getAbout_me() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAbout_me());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
      }
    };
    this.deletionAdapterOfSummary = new EntityDeletionOrUpdateAdapter<Summary>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Summary` WHERE `summary_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Summary value) {
        // Only the id is bound, so a row is deleted by summary_id alone and the other fields of
        // the passed object do not matter.
        stmt.bindLong(1, value.getSummary_id());
      }
    };
    this.updateAdapterOfSummary = new EntityDeletionOrUpdateAdapter<Summary>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, which then throws out of
        // updateSummary's transaction.
        return "UPDATE OR ABORT `Summary` SET `summary_id` = ?,`mSummary` = ?,`objective` = ?,`about_me` = ?,`user_id` = ? WHERE `summary_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Summary value) {
        stmt.bindLong(1, value.getSummary_id());
        if (value.getMSummary() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMSummary());
        }
        if (value.getObjective() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObjective());
        }
        if (value.getAbout_me() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAbout_me());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
        // Slot 6 is the WHERE key and holds the same id as slot 1, so an update never moves a row
        // to a new id. A Summary whose id has no row changes nothing.
        stmt.bindLong(6, value.getSummary_id());
      }
    };
    // The DELETE statement is built once and reused through acquire and release in
    // deleteAllSummarys.
    this.preparedStmtOfDeleteAllSummarys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Summary";
        return _query;
      }
    };
  }

  @Override
  public Long insertSummary(Summary summary) {
    // The commit happens only if setTransactionSuccessful is reached, so an exception from the
    // insert lets endTransaction in finally roll it back. The returned Long is the row id from the
    // insert.
    db.beginTransaction();
    try {
      long _result = insertionAdapterOfSummary.insertAndReturnId(summary);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteSummary(Summary summary) {
    db.beginTransaction();
    try {
      deletionAdapterOfSummary.handle(summary);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateSummary(Summary summary) {
    db.beginTransaction();
    try {
      updateAdapterOfSummary.handle(summary);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllSummarys() {
    // The statement is taken before the transaction and handed back in finally, so it returns to
    // the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllSummarys.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAllSummarys.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Summary>> getAllSummarys() {
    final String _sql = "SELECT * FROM Summary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs when the LiveData first needs a value and again after each invalidation. The
    // table observer is registered on the first run and held weakly by the tracker, so the tracker
    // alone does not keep it alive.
    return new ComputableLiveData<List<Summary>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Summary> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Summary") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write that touches the Summary table lands here and triggers a fresh compute,
              // which pushes a new list to observers.
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfSummaryId = _cursor.getColumnIndexOrThrow("summary_id");
          final int _cursorIndexOfMSummary = _cursor.getColumnIndexOrThrow("mSummary");
          final int _cursorIndexOfObjective = _cursor.getColumnIndexOrThrow("objective");
          final int _cursorIndexOfAboutMe = _cursor.getColumnIndexOrThrow("about_me");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<Summary> _result = new ArrayList<Summary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Summary _item;
            _item = new Summary();
            final int _tmpSummary_id;
            _tmpSummary_id = _cursor.getInt(_cursorIndexOfSummaryId);
            _item.setSummary_id(_tmpSummary_id);
            final String _tmpMSummary;
            _tmpMSummary = _cursor.getString(_cursorIndexOfMSummary);
            _item.setMSummary(_tmpMSummary);
            final String _tmpObjective;
            _tmpObjective = _cursor.getString(_cursorIndexOfObjective);
            _item.setObjective(_tmpObjective);
            final String _tmpAbout_me;
            _tmpAbout_me = _cursor.getString(_cursorIndexOfAboutMe);
            _item.setAbout_me(_tmpAbout_me);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused by every compute, so it is released only when this LiveData
        // source is finalized, not after each run.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Summary getUserSummary() {
    final String _sql = "SELECT * FROM Summary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the same unordered query as getAllSummarys but maps only the first row. With several
    // rows the rest are ignored, and an empty table gives null.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfSummaryId = _cursor.getColumnIndexOrThrow("summary_id");
      final int _cursorIndexOfMSummary = _cursor.getColumnIndexOrThrow("mSummary");
      final int _cursorIndexOfObjective = _cursor.getColumnIndexOrThrow("objective");
      final int _cursorIndexOfAboutMe = _cursor.getColumnIndexOrThrow("about_me");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final Summary _result;
      if(_cursor.moveToFirst()) {
        _result = new Summary();
        final int _tmpSummary_id;
        _tmpSummary_id = _cursor.getInt(_cursorIndexOfSummaryId);
        _result.setSummary_id(_tmpSummary_id);
        final String _tmpMSummary;
        _tmpMSummary = _cursor.getString(_cursorIndexOfMSummary);
        _result.setMSummary(_tmpMSummary);
        final String _tmpObjective;
        _tmpObjective = _cursor.getString(_cursorIndexOfObjective);
        _result.setObjective(_tmpObjective);
        final String _tmpAbout_me;
        _tmpAbout_me = _cursor.getString(_cursorIndexOfAboutMe);
        _result.setAbout_me(_tmpAbout_me);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after its single use, unlike the statement kept by the LiveData path.
      _statement.release();
    }
  }

  @Override
  public int getSummaryCount() {
    // COUNT(summary_id) counts non-null ids. An aggregate returns one row even on an empty table,
    // for example 0 with no rows, so the else branch only guards a cursor with no row.
    final String _sql = "SELECT COUNT(summary_id) FROM Summary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
