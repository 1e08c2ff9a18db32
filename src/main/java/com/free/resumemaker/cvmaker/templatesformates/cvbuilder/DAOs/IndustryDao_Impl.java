/*
 * Keeps Industry rows in a Room database by implementing IndustryDao. The constructor compiles an
 * insert, a delete and an update adapter plus a shared delete-all statement, all bound to one
 * RoomDatabase. Each write runs inside a transaction that commits only if its statement returns
 * normally. Both reads map cursor rows to new Industry objects by column name. getAllIndustrys
 * wraps the query in LiveData that reruns on table changes, and getAllIndustrysByUserId queries
 * once and returns a list.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Industry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class IndustryDao_Impl implements IndustryDao {
  // Database behind every adapter, transaction and cursor in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIndustry;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIndustry;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIndustry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIndustrys;

  public IndustryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndustry = new EntityInsertionAdapter<Industry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE swaps out a row whose key collides. nullif stores NULL for an id of 0,
        // letting an integer primary key receive a fresh rowid instead of 0.
        return "INSERT OR REPLACE INTO `Industry`(`industry_id`,`industry_name`,`user_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Industry value) {
        stmt.bindLong(1, value.getIndustry_id());
        // Nulls must go through bindNull, because bindString does not accept a null value.
        if (value.getIndustry_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIndustry_name());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfIndustry = new EntityDeletionOrUpdateAdapter<Industry>(__db) {
      @Override
      public String createQuery() {
        // Only industry_id is compared, so a stale or unsaved object whose id matches no row
        // removes nothing.
        return "DELETE FROM `Industry` WHERE `industry_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Industry value) {
        stmt.bindLong(1, value.getIndustry_id());
      }
    };
    this.__updateAdapterOfIndustry = new EntityDeletionOrUpdateAdapter<Industry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, so the enclosing transaction is never
        // marked successful and rolls back.
        return "UPDATE OR ABORT `Industry` SET `industry_id` = ?,`industry_name` = ?,`user_id` = ? WHERE `industry_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Industry value) {
        stmt.bindLong(1, value.getIndustry_id());
        if (value.getIndustry_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIndustry_name());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
        // The fourth placeholder selects the row by its current id; placeholder 1 writes that same
        // id back, leaving the key unchanged.
        stmt.bindLong(4, value.getIndustry_id());
      }
    };
    // One compiled statement handed out per call and returned after use.
    this.__preparedStmtOfDeleteAllIndustrys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Industry";
        return _query;
      }
    };
  }

  @Override
  public Long insertIndustry(Industry industry) {
    __db.beginTransaction();
    try {
      // The rowid SQLite gave the new or replacing row, for example 12, returned as a Long.
      long _result = __insertionAdapterOfIndustry.insertAndReturnId(industry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs; the insert commits only if setTransactionSuccessful ran first, and otherwise
      // it is undone.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIndustry(Industry industry) {
    __db.beginTransaction();
    try {
      // Binds the id and executes the delete; the count of affected rows is not used.
      __deletionAdapterOfIndustry.handle(industry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIndustry(Industry industry) {
    __db.beginTransaction();
    try {
      __updateAdapterOfIndustry.handle(industry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllIndustrys() {
    // Taken before the transaction begins and given back in finally after it ends, so a failed
    // delete still returns the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIndustrys.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllIndustrys.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Industry>> getAllIndustrys() {
    final String _sql = "SELECT * FROM Industry";
    // A pooled query with no bound arguments, reused by every compute and released only from
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Industry>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Industry> compute() {
        // Created on the first compute only, and held in this field because the tracker keeps just
        // a weak reference to it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Industry") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A change to Industry reruns compute, and active observers get the new list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Looking up columns by name keeps the mapping independent of SELECT * order; an absent
          // column throws.
          final int _cursorIndexOfIndustryId = _cursor.getColumnIndexOrThrow("industry_id");
          final int _cursorIndexOfIndustryName = _cursor.getColumnIndexOrThrow("industry_name");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Presized to the row count; zero rows produce an empty list rather than null.
          final List<Industry> _result = new ArrayList<Industry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Industry _item;
            _item = new Industry();
            _item.setIndustry_id(_cursor.getInt(_cursorIndexOfIndustryId));
            // A NULL column comes back as null, so a loaded name or user id can be null.
            _item.setIndustry_name(_cursor.getString(_cursorIndexOfIndustryName));
            _item.setUser_id(_cursor.getString(_cursorIndexOfUserId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to the pool when the LiveData source is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Industry> getAllIndustrysByUserId() {
    // The same full-table query as getAllIndustrys, run once on the calling thread; it returns
    // every row without regard to user_id.
    final String _sql = "SELECT * FROM Industry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIndustryId = _cursor.getColumnIndexOrThrow("industry_id");
      final int _cursorIndexOfIndustryName = _cursor.getColumnIndexOrThrow("industry_name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<Industry> _result = new ArrayList<Industry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Industry _item;
        _item = new Industry();
        _item.setIndustry_id(_cursor.getInt(_cursorIndexOfIndustryId));
        _item.setIndustry_name(_cursor.getString(_cursorIndexOfIndustryName));
        _item.setUser_id(_cursor.getString(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, since the statement serves only this single call.
      _statement.release();
    }
  }
}
