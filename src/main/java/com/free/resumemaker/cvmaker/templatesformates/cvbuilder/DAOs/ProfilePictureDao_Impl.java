/*
 * Stores and reads ProfilePicture rows through Room's RoomDatabase, turning each object's four
 * fields into SQL parameters and each cursor row back into an object. The constructor builds an
 * insert adapter, a delete adapter, an update adapter and a shared delete-all statement once, and
 * every write method runs one of them inside a transaction that commits only if no exception
 * escapes. Reads come in three forms: a LiveData list that recomputes when the ProfilePicture
 * table changes, the first row or null, and a row count. Every acquired query or statement is
 * handed back in a finally block, so pooled objects are reused even after a failure.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.ProfilePicture;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ProfilePictureDao_Impl implements ProfilePictureDao {
  /**
   * Database that every adapter and query here is bound to; it also supplies the transactions and
   * the invalidation tracker used by the LiveData read.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insertProfilePicture call rather than
   * prepared per insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProfilePicture;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProfilePicture;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProfilePicture;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfilePictures;

  public ProfilePictureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfilePicture = new EntityInsertionAdapter<ProfilePicture>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL instead of 0 for the key, so an object whose id is still 0 is not
        // written with a literal key of 0; a nonzero id that already exists makes OR REPLACE drop
        // the old row and write this one in its place.
        return "INSERT OR REPLACE INTO `ProfilePicture`(`profile_pic_id`,`pic_online_url`,`pic_offline_uri`,`user_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilePicture value) {
        // Parameter positions follow the column list: 1 id, 2 online URL, 3 offline URI, 4 user
        // id; a null string field is bound with bindNull instead of being handed to bindString.
        stmt.bindLong(1, value.getProfile_pic_id());
        if (value.getPic_online_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPic_online_url());
        }
        if (value.getPic_offline_uri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPic_offline_uri());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfProfilePicture = new EntityDeletionOrUpdateAdapter<ProfilePicture>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on profile_pic_id alone, so only the id of the passed object matters
        // and its other fields are ignored.
        return "DELETE FROM `ProfilePicture` WHERE `profile_pic_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilePicture value) {
        stmt.bindLong(1, value.getProfile_pic_id());
      }
    };
    this.__updateAdapterOfProfilePicture = new EntityDeletionOrUpdateAdapter<ProfilePicture>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at position 1 in SET and position 5 in WHERE, so the row found by
        // the object's id keeps that id while its other columns are rewritten; OR ABORT makes a
        // constraint failure throw and undo this statement.
        return "UPDATE OR ABORT `ProfilePicture` SET `profile_pic_id` = ?,`pic_online_url` = ?,`pic_offline_uri` = ?,`user_id` = ? WHERE `profile_pic_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilePicture value) {
        stmt.bindLong(1, value.getProfile_pic_id());
        if (value.getPic_online_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPic_online_url());
        }
        if (value.getPic_offline_uri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPic_offline_uri());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_id());
        }
        // Position 5 feeds the WHERE clause; for example an object with id 7 rewrites only the row
        // whose id is 7.
        stmt.bindLong(5, value.getProfile_pic_id());
      }
    };
    // One prepared DELETE shared between calls; acquire and release in deleteAllProfilePictures
    // must stay paired so the statement can be reused.
    this.__preparedStmtOfDeleteAllProfilePictures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProfilePicture";
        return _query;
      }
    };
  }

  @Override
  public Long insertProfilePicture(ProfilePicture profilePicture) {
    // setTransactionSuccessful is reached only when the insert did not throw, so endTransaction in
    // the finally block commits on success and rolls back otherwise.
    __db.beginTransaction();
    try {
      // The row id reported by the insert is boxed into the Long this method returns.
      long _result = __insertionAdapterOfProfilePicture.insertAndReturnId(profilePicture);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProfilePicture(ProfilePicture profilePicture) {
    __db.beginTransaction();
    try {
      // handle reports how many rows were removed, and that count is dropped; an object whose id
      // matches no row changes nothing.
      __deletionAdapterOfProfilePicture.handle(profilePicture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProfilePicture(ProfilePicture profilePicture) {
    __db.beginTransaction();
    try {
      // An object whose id matches no row updates nothing, and the caller is not told how many
      // rows changed.
      __updateAdapterOfProfilePicture.handle(profilePicture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProfilePictures() {
    // The statement is acquired before the transaction starts and released after it ends, inside
    // finally, so it returns to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfilePictures.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProfilePictures.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ProfilePicture>> getAllProfilePictures() {
    final String _sql = "SELECT * FROM ProfilePicture";
    // No arguments are bound (count 0); this one query object is reused by every compute run and
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute when the LiveData becomes active and again after each
    // invalidate, pushing every new list to its observers.
    return new ComputableLiveData<List<ProfilePicture>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProfilePicture> compute() {
        // The table observer is registered only on the first compute; it is added as a weak
        // observer, and any change to ProfilePicture calls invalidate so the query runs again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProfilePicture") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProfilePicId = _cursor.getColumnIndexOrThrow("profile_pic_id");
          final int _cursorIndexOfPicOnlineUrl = _cursor.getColumnIndexOrThrow("pic_online_url");
          final int _cursorIndexOfPicOfflineUri = _cursor.getColumnIndexOrThrow("pic_offline_uri");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<ProfilePicture> _result = new ArrayList<ProfilePicture>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfilePicture _item;
            _item = new ProfilePicture();
            final int _tmpProfile_pic_id;
            // The id is read with getInt, while getString returns null for SQL NULL columns and
            // that null is stored on the object unchanged.
            _tmpProfile_pic_id = _cursor.getInt(_cursorIndexOfProfilePicId);
            _item.setProfile_pic_id(_tmpProfile_pic_id);
            final String _tmpPic_online_url;
            _tmpPic_online_url = _cursor.getString(_cursorIndexOfPicOnlineUrl);
            _item.setPic_online_url(_tmpPic_online_url);
            final String _tmpPic_offline_uri;
            _tmpPic_offline_uri = _cursor.getString(_cursorIndexOfPicOfflineUri);
            _item.setPic_offline_uri(_tmpPic_offline_uri);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays open for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the pooled query here ties its lifetime to this compute object rather than to
        // a single run.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public ProfilePicture getUserProfilePicture() {
    final String _sql = "SELECT * FROM ProfilePicture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProfilePicId = _cursor.getColumnIndexOrThrow("profile_pic_id");
      final int _cursorIndexOfPicOnlineUrl = _cursor.getColumnIndexOrThrow("pic_online_url");
      final int _cursorIndexOfPicOfflineUri = _cursor.getColumnIndexOrThrow("pic_offline_uri");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final ProfilePicture _result;
      if(_cursor.moveToFirst()) {
        _result = new ProfilePicture();
        final int _tmpProfile_pic_id;
        _tmpProfile_pic_id = _cursor.getInt(_cursorIndexOfProfilePicId);
        _result.setProfile_pic_id(_tmpProfile_pic_id);
        final String _tmpPic_online_url;
        _tmpPic_online_url = _cursor.getString(_cursorIndexOfPicOnlineUrl);
        _result.setPic_online_url(_tmpPic_online_url);
        final String _tmpPic_offline_uri;
        _tmpPic_offline_uri = _cursor.getString(_cursorIndexOfPicOfflineUri);
        _result.setPic_offline_uri(_tmpPic_offline_uri);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are given back whether or not mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getProfilePictureCount() {
    // COUNT over profile_pic_id counts rows whose id is not NULL; for example three stored
    // pictures give a one-row cursor holding 3.
    final String _sql = "SELECT COUNT(profile_pic_id) FROM ProfilePicture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate query returns one row, so the 0 fallback only covers a cursor that somehow
      // has no rows.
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
