/*
 * Stores and loads UserInformation objects in the UserInformation table of a Room database. The
 * constructor builds four statements once: insert, delete and update adapters and a shared
 * delete-all statement. Each write method runs its statement inside its own transaction. That
 * transaction is marked successful only after the statement returns, so an exception rolls the
 * change back. Each read acquires a pooled query, copies all nineteen cursor columns into new
 * UserInformation objects and closes the cursor afterwards. The LiveData read also registers a
 * table observer, so later changes to the table make it recompute its list.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared with raw types but hold typed anonymous subclasses, so unchecked
 * warnings are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public class UserInformationDao_Impl implements UserInformationDao {
  /**
   * Database that every statement below is compiled against and every transaction runs on; the
   * LiveData read also takes its invalidation tracker from here.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement held for the life of this object, so inserts reuse it instead of preparing
   * the SQL on every call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserInformation;

  /**
   * Deletes one row matched only by user_info_id; every other field of the passed object is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserInformation;

  /**
   * Rewrites all nineteen columns of the row whose user_info_id equals the passed object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserInformation;

  /**
   * Statement with no bound arguments that empties the table; held as a shared statement so
   * repeated calls can reuse one compiled copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserInformation;

  /**
   * Only prepares statement objects; no SQL runs until a DAO method is called. Each bind below
   * must follow its query's column order exactly, because parameters are positional and start at
   * 1.
   */
  public UserInformationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInformation = new EntityInsertionAdapter<UserInformation>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on the key or a unique
        // column, then insert this one. nullif(?, 0) turns an id of 0 into NULL: an object with
        // user_info_id 0 is written with a NULL key, which SQLite fills in when the column is an
        // integer primary key. An object with id 5 is written as 5 and replaces any existing row
        // 5.
        return "INSERT OR REPLACE INTO `UserInformation`(`user_info_id`,`first_name`,`last_name`,`profession`,`marital_status`,`dob`,`career_level`,`degree_level`,`website_portfolio`,`gender`,`email`,`mobile_number`,`address`,`home_contact`,`country`,`city`,`zip_postalcode`,`profilePicUri`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInformation value) {
        stmt.bindLong(1, value.getUser_info_id());
        if (value.getFirst_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLast_name());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfession());
        }
        if (value.getMarital_status() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarital_status());
        }
        if (value.getDob() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDob());
        }
        if (value.getCareer_level() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCareer_level());
        }
        if (value.getDegree_level() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDegree_level());
        }
        if (value.getWebsite_portfolio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebsite_portfolio());
        }
        if (value.getGender() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGender());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getMobile_number() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobile_number());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress());
        }
        if (value.getHome_contact() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHome_contact());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCity());
        }
        if (value.getZip_postalcode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getZip_postalcode());
        }
        if (value.getProfilePicUri() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProfilePicUri());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfUserInformation = new EntityDeletionOrUpdateAdapter<UserInformation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserInformation` WHERE `user_info_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInformation value) {
        // Only the key is bound; if no row has this id, the delete removes nothing and raises no
        // error.
        stmt.bindLong(1, value.getUser_info_id());
      }
    };
    this.__updateAdapterOfUserInformation = new EntityDeletionOrUpdateAdapter<UserInformation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT cancels this statement and throws on a constraint violation, which leaves the
        // caller's transaction unmarked so it rolls back.
        return "UPDATE OR ABORT `UserInformation` SET `user_info_id` = ?,`first_name` = ?,`last_name` = ?,`profession` = ?,`marital_status` = ?,`dob` = ?,`career_level` = ?,`degree_level` = ?,`website_portfolio` = ?,`gender` = ?,`email` = ?,`mobile_number` = ?,`address` = ?,`home_contact` = ?,`country` = ?,`city` = ?,`zip_postalcode` = ?,`profilePicUri` = ?,`user_id` = ? WHERE `user_info_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInformation value) {
        stmt.bindLong(1, value.getUser_info_id());
        if (value.getFirst_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLast_name());
        }
        if (value.getProfession() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfession());
        }
        if (value.getMarital_status() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarital_status());
        }
        if (value.getDob() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDob());
        }
        if (value.getCareer_level() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCareer_level());
        }
        if (value.getDegree_level() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDegree_level());
        }
        if (value.getWebsite_portfolio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebsite_portfolio());
        }
        if (value.getGender() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGender());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getMobile_number() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobile_number());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress());
        }
        if (value.getHome_contact() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHome_contact());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCity());
        }
        if (value.getZip_postalcode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getZip_postalcode());
        }
        if (value.getProfilePicUri() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProfilePicUri());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUser_id());
        }
        // Parameter 20 is the WHERE key and also comes from getUser_info_id, so the id is never
        // changed. For example, an object with id 7 rewrites row 7, and if no row 7 exists nothing
        // changes.
        stmt.bindLong(20, value.getUser_info_id());
      }
    };
    this.__preparedStmtOfDeleteAllUserInformation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM UserInformation";
        return _query;
      }
    };
  }

  /**
   * Inserts inside a transaction and returns the row id reported by the insert, boxed into a Long.
   * The finally block ends the transaction on every path and commits only if
   * setTransactionSuccessful was reached.
   */
  @Override
  public Long insertUserInformation(final UserInformation userinformation) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserInformation.insertAndReturnId(userinformation);
      // Reached only when the insert did not throw; an exception skips this line, so
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row carrying the object's user_info_id, committing only if the delete finished
   * without throwing.
   */
  @Override
  public void deleteUserInformation(final UserInformation userinformation) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserInformation.handle(userinformation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update adapter in a transaction; a constraint failure raised by OR ABORT throws
   * before setTransactionSuccessful, so nothing is committed.
   */
  @Override
  public void updateUserInformation(final UserInformation userinformation) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInformation.handle(userinformation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUserInformation() {
    // The shared statement is acquired before the transaction starts and released in the finally
    // block after it ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserInformation.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this call returns is discarded; an empty table simply
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Every acquire needs exactly one release. Without it the shared statement stays marked in
      // use, and later calls would each compile a fresh one.
      __preparedStmtOfDeleteAllUserInformation.release(_stmt);
    }
  }

  /**
   * Returns a LiveData whose list comes from a full read of the table. The read runs first when
   * compute is called and again each time the table is invalidated. The query object is created
   * once here and reused by every recompute.
   */
  @Override
  public LiveData<List<UserInformation>> getAllUserInformations() {
    final String _sql = "SELECT * FROM UserInformation";
    // Zero bind arguments. The query is taken from a pool and stays held until finalize below,
    // because each recompute runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UserInformation>>() {
      // Kept in a field so the same observer is created and registered only once, however often
      // compute runs.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<UserInformation> compute() {
        // Registration is lazy: the observer is added on the first compute, not when the LiveData
        // is built.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("UserInformation") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A change reported for the UserInformation table marks the data stale, which makes
              // ComputableLiveData run compute again and publish a new list.
              invalidate();
            }
          };
          // Added as a weak observer, so the tracker does not keep this holder alive once nothing
          // else refers to it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor and closes it in finally, even when a column lookup or a
        // row copy throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each column index is found by name, and the lookup throws if the column is absent. A
          // result missing any of these nineteen columns fails before any row is read.
          final int _cursorIndexOfUserInfoId = _cursor.getColumnIndexOrThrow("user_info_id");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfProfession = _cursor.getColumnIndexOrThrow("profession");
          final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("marital_status");
          final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
          final int _cursorIndexOfCareerLevel = _cursor.getColumnIndexOrThrow("career_level");
          final int _cursorIndexOfDegreeLevel = _cursor.getColumnIndexOrThrow("degree_level");
          final int _cursorIndexOfWebsitePortfolio = _cursor.getColumnIndexOrThrow("website_portfolio");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobile_number");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfHomeContact = _cursor.getColumnIndexOrThrow("home_contact");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfZipPostalcode = _cursor.getColumnIndexOrThrow("zip_postalcode");
          final int _cursorIndexOfProfilePicUri = _cursor.getColumnIndexOrThrow("profilePicUri");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<UserInformation> _result = new ArrayList<UserInformation>(_cursor.getCount());
          // Each row becomes a new UserInformation. A text column that holds NULL is read back as
          // null by getString.
          while(_cursor.moveToNext()) {
            final UserInformation _item;
            _item = new UserInformation();
            final int _tmpUser_info_id;
            // The id is written with bindLong but read back with getInt, so setUser_info_id is
            // given an int.
            _tmpUser_info_id = _cursor.getInt(_cursorIndexOfUserInfoId);
            _item.setUser_info_id(_tmpUser_info_id);
            final String _tmpFirst_name;
            _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            _item.setFirst_name(_tmpFirst_name);
            final String _tmpLast_name;
            _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            _item.setLast_name(_tmpLast_name);
            final String _tmpProfession;
            _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
            _item.setProfession(_tmpProfession);
            final String _tmpMarital_status;
            _tmpMarital_status = _cursor.getString(_cursorIndexOfMaritalStatus);
            _item.setMarital_status(_tmpMarital_status);
            final String _tmpDob;
            _tmpDob = _cursor.getString(_cursorIndexOfDob);
            _item.setDob(_tmpDob);
            final String _tmpCareer_level;
            _tmpCareer_level = _cursor.getString(_cursorIndexOfCareerLevel);
            _item.setCareer_level(_tmpCareer_level);
            final String _tmpDegree_level;
            _tmpDegree_level = _cursor.getString(_cursorIndexOfDegreeLevel);
            _item.setDegree_level(_tmpDegree_level);
            final String _tmpWebsite_portfolio;
            _tmpWebsite_portfolio = _cursor.getString(_cursorIndexOfWebsitePortfolio);
            _item.setWebsite_portfolio(_tmpWebsite_portfolio);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpMobile_number;
            _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
            _item.setMobile_number(_tmpMobile_number);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpHome_contact;
            _tmpHome_contact = _cursor.getString(_cursorIndexOfHomeContact);
            _item.setHome_contact(_tmpHome_contact);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpZip_postalcode;
            _tmpZip_postalcode = _cursor.getString(_cursorIndexOfZipPostalcode);
            _item.setZip_postalcode(_tmpZip_postalcode);
            final String _tmpProfilePicUri;
            _tmpProfilePicUri = _cursor.getString(_cursorIndexOfProfilePicUri);
            _item.setProfilePicUri(_tmpProfilePicUri);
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
        // Hands the pooled query back only when this holder is garbage collected, since any later
        // recompute still needs it.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs the same full-table read once, synchronously on the calling thread, and returns every
   * row; the query has no WHERE clause, so no rows are filtered out.
   */
  @Override
  public List<UserInformation> getAllUserInformationByUserId() {
    final String _sql = "SELECT * FROM UserInformation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserInfoId = _cursor.getColumnIndexOrThrow("user_info_id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfProfession = _cursor.getColumnIndexOrThrow("profession");
      final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("marital_status");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfCareerLevel = _cursor.getColumnIndexOrThrow("career_level");
      final int _cursorIndexOfDegreeLevel = _cursor.getColumnIndexOrThrow("degree_level");
      final int _cursorIndexOfWebsitePortfolio = _cursor.getColumnIndexOrThrow("website_portfolio");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobile_number");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfHomeContact = _cursor.getColumnIndexOrThrow("home_contact");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfZipPostalcode = _cursor.getColumnIndexOrThrow("zip_postalcode");
      final int _cursorIndexOfProfilePicUri = _cursor.getColumnIndexOrThrow("profilePicUri");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      // Sized to the row count; zero rows give an empty list.
      final List<UserInformation> _result = new ArrayList<UserInformation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInformation _item;
        _item = new UserInformation();
        final int _tmpUser_info_id;
        _tmpUser_info_id = _cursor.getInt(_cursorIndexOfUserInfoId);
        _item.setUser_info_id(_tmpUser_info_id);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpProfession;
        _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
        _item.setProfession(_tmpProfession);
        final String _tmpMarital_status;
        _tmpMarital_status = _cursor.getString(_cursorIndexOfMaritalStatus);
        _item.setMarital_status(_tmpMarital_status);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        _item.setDob(_tmpDob);
        final String _tmpCareer_level;
        _tmpCareer_level = _cursor.getString(_cursorIndexOfCareerLevel);
        _item.setCareer_level(_tmpCareer_level);
        final String _tmpDegree_level;
        _tmpDegree_level = _cursor.getString(_cursorIndexOfDegreeLevel);
        _item.setDegree_level(_tmpDegree_level);
        final String _tmpWebsite_portfolio;
        _tmpWebsite_portfolio = _cursor.getString(_cursorIndexOfWebsitePortfolio);
        _item.setWebsite_portfolio(_tmpWebsite_portfolio);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        _item.setMobile_number(_tmpMobile_number);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpHome_contact;
        _tmpHome_contact = _cursor.getString(_cursorIndexOfHomeContact);
        _item.setHome_contact(_tmpHome_contact);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpZip_postalcode;
        _tmpZip_postalcode = _cursor.getString(_cursorIndexOfZipPostalcode);
        _item.setZip_postalcode(_tmpZip_postalcode);
        final String _tmpProfilePicUri;
        _tmpProfilePicUri = _cursor.getString(_cursorIndexOfProfilePicUri);
        _item.setProfilePicUri(_tmpProfilePicUri);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released straight after this single read, unlike the LiveData variant, which
      // keeps it for recomputes.
      _statement.release();
    }
  }

  /**
   * Reads the table synchronously but copies only the first row the cursor yields. The query has
   * no ORDER BY, so with several rows SQLite decides which row comes first.
   */
  @Override
  public UserInformation getUserInformationByUserId() {
    final String _sql = "SELECT * FROM UserInformation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserInfoId = _cursor.getColumnIndexOrThrow("user_info_id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfProfession = _cursor.getColumnIndexOrThrow("profession");
      final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("marital_status");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfCareerLevel = _cursor.getColumnIndexOrThrow("career_level");
      final int _cursorIndexOfDegreeLevel = _cursor.getColumnIndexOrThrow("degree_level");
      final int _cursorIndexOfWebsitePortfolio = _cursor.getColumnIndexOrThrow("website_portfolio");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobile_number");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfHomeContact = _cursor.getColumnIndexOrThrow("home_contact");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfZipPostalcode = _cursor.getColumnIndexOrThrow("zip_postalcode");
      final int _cursorIndexOfProfilePicUri = _cursor.getColumnIndexOrThrow("profilePicUri");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final UserInformation _result;
      // moveToFirst returns false for an empty result, which selects the null branch, so callers
      // must handle a null return.
      if(_cursor.moveToFirst()) {
        _result = new UserInformation();
        final int _tmpUser_info_id;
        _tmpUser_info_id = _cursor.getInt(_cursorIndexOfUserInfoId);
        _result.setUser_info_id(_tmpUser_info_id);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _result.setLast_name(_tmpLast_name);
        final String _tmpProfession;
        _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
        _result.setProfession(_tmpProfession);
        final String _tmpMarital_status;
        _tmpMarital_status = _cursor.getString(_cursorIndexOfMaritalStatus);
        _result.setMarital_status(_tmpMarital_status);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        _result.setDob(_tmpDob);
        final String _tmpCareer_level;
        _tmpCareer_level = _cursor.getString(_cursorIndexOfCareerLevel);
        _result.setCareer_level(_tmpCareer_level);
        final String _tmpDegree_level;
        _tmpDegree_level = _cursor.getString(_cursorIndexOfDegreeLevel);
        _result.setDegree_level(_tmpDegree_level);
        final String _tmpWebsite_portfolio;
        _tmpWebsite_portfolio = _cursor.getString(_cursorIndexOfWebsitePortfolio);
        _result.setWebsite_portfolio(_tmpWebsite_portfolio);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpMobile_number;
        _tmpMobile_number = _cursor.getString(_cursorIndexOfMobileNumber);
        _result.setMobile_number(_tmpMobile_number);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpHome_contact;
        _tmpHome_contact = _cursor.getString(_cursorIndexOfHomeContact);
        _result.setHome_contact(_tmpHome_contact);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpZip_postalcode;
        _tmpZip_postalcode = _cursor.getString(_cursorIndexOfZipPostalcode);
        _result.setZip_postalcode(_tmpZip_postalcode);
        final String _tmpProfilePicUri;
        _tmpProfilePicUri = _cursor.getString(_cursorIndexOfProfilePicUri);
        _result.setProfilePicUri(_tmpProfilePicUri);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
