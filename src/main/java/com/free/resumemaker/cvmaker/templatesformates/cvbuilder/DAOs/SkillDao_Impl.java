/*
 * Implements SkillDao over a Room database for the Skill table. The constructor prepares an
 * insert, a delete, an update and a clear-table statement, and each write method runs its
 * statement inside a transaction that commits only if no exception occurs. Reads map the skill_id,
 * skillName, skillScale and user_id columns onto new Skill objects, either on demand or through a
 * LiveData. That LiveData recomputes whenever the database's invalidation tracker reports that the
 * Skill table changed.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SkillDao_Impl implements SkillDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSkill;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSkill;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSkill;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSkills;

  public SkillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkill = new EntityInsertionAdapter<Skill>(__db) {
      @Override
      public String createQuery() {
        // A skill_id of 0 becomes NULL through nullif, so for an INTEGER PRIMARY KEY column SQLite
        // assigns a new rowid; a nonzero id such as 4 replaces the existing row 4.
        return "INSERT OR REPLACE INTO `Skill`(`skill_id`,`skillName`,`skillScale`,`user_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Skill value) {
        // Parameters are 1-based in the order of the column list above, and null strings are bound
        // as SQL NULL.
        stmt.bindLong(1, value.getSkill_id());
        if (value.getSkillName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkillName());
        }
        if (value.getSkillScale() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkillScale());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfSkill = new EntityDeletionOrUpdateAdapter<Skill>(__db) {
      @Override
      public String createQuery() {
        // Deletion depends only on skill_id, and an id with no stored row removes nothing without
        // error.
        return "DELETE FROM `Skill` WHERE `skill_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Skill value) {
        stmt.bindLong(1, value.getSkill_id());
      }
    };
    this.__updateAdapterOfSkill = new EntityDeletionOrUpdateAdapter<Skill>(__db) {
      @Override
      public String createQuery() {
        // ABORT undoes only this statement on a constraint error; the exception then skips
        // setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `Skill` SET `skill_id` = ?,`skillName` = ?,`skillScale` = ?,`user_id` = ? WHERE `skill_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Skill value) {
        stmt.bindLong(1, value.getSkill_id());
        if (value.getSkillName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkillName());
        }
        if (value.getSkillScale() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkillScale());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_id());
        }
        // The WHERE key is bound to the same id as the SET clause, so an update never moves a row
        // to a new key: skill_id 2 rewrites row 2.
        stmt.bindLong(5, value.getSkill_id());
      }
    };
    this.__preparedStmtOfDeleteAllSkills = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Skill";
        return _query;
      }
    };
  }

  @Override
  public Long insertSkill(Skill skill) {
    // Returns the rowid of the written row; any failure leaves the transaction unmarked, and
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfSkill.insertAndReturnId(skill);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSkill(Skill skill) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSkill.handle(skill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSkill(Skill skill) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSkill.handle(skill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSkills() {
    // The shared statement is taken before the transaction and given back in finally, keeping it
    // reusable after a failure. The row count from executeUpdateDelete is ignored.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSkills.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSkills.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Skill>> getAllSkills() {
    final String _sql = "SELECT * FROM Skill";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement must outlive each compute call because reruns reuse it, so it is released in
    // finalize rather than after the query.
    return new ComputableLiveData<List<Skill>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Skill> compute() {
        // Registers a weak observer on the first compute only. A later write to Skill triggers
        // invalidate, which re-runs compute and pushes a new list to active observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Skill") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Looking columns up by name keeps the mapping correct whatever order SELECT * returns
          // them in.
          final int _cursorIndexOfSkillId = _cursor.getColumnIndexOrThrow("skill_id");
          final int _cursorIndexOfSkillName = _cursor.getColumnIndexOrThrow("skillName");
          final int _cursorIndexOfSkillScale = _cursor.getColumnIndexOrThrow("skillScale");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Sized from the cursor's row count; no rows gives an empty list.
          final List<Skill> _result = new ArrayList<Skill>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Skill _item;
            _item = new Skill();
            // getInt reads the key as an int, and getString returns null where the column is NULL.
            _item.setSkill_id(_cursor.getInt(_cursorIndexOfSkillId));
            _item.setSkillName(_cursor.getString(_cursorIndexOfSkillName));
            _item.setSkillScale(_cursor.getString(_cursorIndexOfSkillScale));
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
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Skill> getAllSkillsByUserId() {
    // Queries once on the caller's thread and returns a snapshot list with no change tracking. The
    // cursor and statement are both freed in finally.
    final String _sql = "SELECT * FROM Skill";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSkillId = _cursor.getColumnIndexOrThrow("skill_id");
      final int _cursorIndexOfSkillName = _cursor.getColumnIndexOrThrow("skillName");
      final int _cursorIndexOfSkillScale = _cursor.getColumnIndexOrThrow("skillScale");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final List<Skill> _result = new ArrayList<Skill>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Skill _item;
        _item = new Skill();
        _item.setSkill_id(_cursor.getInt(_cursorIndexOfSkillId));
        _item.setSkillName(_cursor.getString(_cursorIndexOfSkillName));
        _item.setSkillScale(_cursor.getString(_cursorIndexOfSkillScale));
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
