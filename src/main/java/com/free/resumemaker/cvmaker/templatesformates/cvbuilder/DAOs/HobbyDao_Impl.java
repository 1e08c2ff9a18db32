/*
 * Stores, changes, removes and lists Hobby rows in a Room database, implementing HobbyDao. The
 * constructor builds one insert adapter, one delete adapter, one update adapter and a shared
 * delete-all statement, all on the same RoomDatabase. Each write method runs its statement inside
 * a transaction that commits only if no exception escapes. Reads turn each cursor row into a new
 * Hobby by column name. getAllHobbys returns LiveData that queries again whenever the Hobby table
 * changes, while getAllHobbysByUserId queries once on the calling thread and returns a plain list.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class HobbyDao_Impl implements HobbyDao {
  // Database used by every adapter and query here; all transactions and cursors go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfHobby;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHobby;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHobby;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHobbys;

  public HobbyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert; bind fills placeholders 1 to 3 in the column order
    // of createQuery.
    this.__insertionAdapterOfHobby = new EntityInsertionAdapter<Hobby>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing key, OR REPLACE deletes that row and writes this one.
        // nullif binds an id of 0 as NULL, which for an integer primary key makes SQLite pick a
        // new rowid.
        return "INSERT OR REPLACE INTO `Hobby`(`hobby_id`,`hobbyName`,`user_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hobby value) {
        stmt.bindLong(1, value.getHobby_id());
        // A null name or user id is bound as SQL NULL explicitly, because bindString does not
        // accept null.
        if (value.getHobbyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHobbyName());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
      }
    };
    // Matches on hobby_id alone, so the other fields of the passed Hobby are ignored, and an id
    // with no row deletes nothing.
    this.__deletionAdapterOfHobby = new EntityDeletionOrUpdateAdapter<Hobby>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Hobby` WHERE `hobby_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hobby value) {
        stmt.bindLong(1, value.getHobby_id());
      }
    };
    this.__updateAdapterOfHobby = new EntityDeletionOrUpdateAdapter<Hobby>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes the statement throw, which skips
        // setTransactionSuccessful so the transaction rolls back.
        return "UPDATE OR ABORT `Hobby` SET `hobby_id` = ?,`hobbyName` = ?,`user_id` = ? WHERE `hobby_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hobby value) {
        stmt.bindLong(1, value.getHobby_id());
        if (value.getHobbyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHobbyName());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
        // Placeholder 4 is the WHERE key. The same id also fills placeholder 1, so the row keeps
        // its id and only the name and user id change.
        stmt.bindLong(4, value.getHobby_id());
      }
    };
    // Compiled once and lent to each call through acquire and release.
    this.__preparedStmtOfDeleteAllHobbys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Hobby";
        return _query;
      }
    };
  }

  @Override
  public Long insertHobby(Hobby hobby) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, for example 7 when SQLite assigns 7, boxed into
      // Long on return.
      long _result = __insertionAdapterOfHobby.insertAndReturnId(hobby);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception; if setTransactionSuccessful was not reached, ending the
      // transaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHobby(Hobby hobby) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfHobby.handle(hobby);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHobby(Hobby hobby) {
    __db.beginTransaction();
    try {
      __updateAdapterOfHobby.handle(hobby);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHobbys() {
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHobbys.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHobbys.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Hobby>> getAllHobbys() {
    final String _sql = "SELECT * FROM Hobby";
    // Has no arguments; this one pooled query serves every recompute of the LiveData below and
    // goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Hobby>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Hobby> compute() {
        // Registered lazily on the first compute and kept in a field, because addWeakObserver
        // holds it only weakly.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Hobby") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to Hobby marks the data stale and reruns compute, so active observers
              // receive a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so their order under SELECT * does not matter; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfHobbyId = _cursor.getColumnIndexOrThrow("hobby_id");
          final int _cursorIndexOfHobbyName = _cursor.getColumnIndexOrThrow("hobbyName");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<Hobby> _result = new ArrayList<Hobby>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Hobby _item;
            _item = new Hobby();
            _item.setHobby_id(_cursor.getInt(_cursorIndexOfHobbyId));
            // getString returns null for NULL columns, so the loaded name and user id may be null.
            _item.setHobbyName(_cursor.getString(_cursorIndexOfHobbyName));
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
        // Gives the pooled query back once this object is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Hobby> getAllHobbysByUserId() {
    // Runs the same query as getAllHobbys, but once and synchronously on the calling thread; it
    // returns every Hobby row whatever its user_id.
    final String _sql = "SELECT * FROM Hobby";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHobbyId = _cursor.getColumnIndexOrThrow("hobby_id");
      final int _cursorIndexOfHobbyName = _cursor.getColumnIndexOrThrow("hobbyName");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<Hobby> _result = new ArrayList<Hobby>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Hobby _item;
        _item = new Hobby();
        _item.setHobby_id(_cursor.getInt(_cursorIndexOfHobbyId));
        _item.setHobbyName(_cursor.getString(_cursorIndexOfHobbyName));
        _item.setUser_id(_cursor.getString(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes, since nothing reuses this statement after the
      // call.
      _statement.release();
    }
  }
}
