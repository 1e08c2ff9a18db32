/*
 * Implements AwardDao over a RoomDatabase by binding each Award field into SQL statements and
 * mapping cursor rows back into Award objects. The constructor prepares one adapter for each kind
 * of write plus a reusable delete-all statement. Every write wraps its statement in a transaction
 * that commits only if setTransactionSuccessful is reached. Both reads run the same SELECT of
 * every row: getAllAwardsByUserId returns a list at once, while getAllAwards wraps the query in
 * LiveData that re-runs it whenever the Award table is invalidated.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Award;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class AwardDao_Impl implements AwardDao {
    /**
     * This database runs every statement and transaction here, and its invalidation tracker drives
     * the LiveData refresh.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfAward;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAward;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAward;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAwards;

    public AwardDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAward = new EntityInsertionAdapter<Award>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an award_id of 0 into NULL so SQLite picks the key. For
                // example, an Award with id 0 becomes a new row, while id 5 replaces any existing
                // row 5.
                return "INSERT OR REPLACE INTO `Award`(`award_id`,`award_title`,`award_authority`,`award_date`,`award_url`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Award value) {
                // The parameters are 1-based and follow the column order of the INSERT above. Each
                // nullable string is bound with bindNull when it is null, so the stored value is
                // SQL NULL.
                stmt.bindLong(1, value.getAward_id());
                if (value.getAward_title() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAward_title());
                }
                if (value.getAward_authority() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAward_authority());
                }
                if (value.getAward_date() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAward_date());
                }
                if (value.getAward_url() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAward_url());
                }
                if (value.getUser_id() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUser_id());
                }
            }
        };
        this.__deletionAdapterOfAward = new EntityDeletionOrUpdateAdapter<Award>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched only on award_id, so the other fields of the passed Award do
                // not matter.
                return "DELETE FROM `Award` WHERE `award_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Award value) {
                stmt.bindLong(1, value.getAward_id());
            }
        };
        this.__updateAdapterOfAward = new EntityDeletionOrUpdateAdapter<Award>(__db) {
            @Override
            public String createQuery() {
                // There are seven parameters: six SET values and, last, the award_id for WHERE. An
                // Award whose id matches no row changes nothing.
                return "UPDATE OR ABORT `Award` SET `award_id` = ?,`award_title` = ?,`award_authority` = ?,`award_date` = ?,`award_url` = ?,`user_id` = ? WHERE `award_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Award value) {
                stmt.bindLong(1, value.getAward_id());
                if (value.getAward_title() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAward_title());
                }
                if (value.getAward_authority() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAward_authority());
                }
                if (value.getAward_date() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAward_date());
                }
                if (value.getAward_url() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAward_url());
                }
                if (value.getUser_id() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUser_id());
                }
                // This is the WHERE parameter, so the row is located by the same id that parameter
                // 1 writes back.
                stmt.bindLong(7, value.getAward_id());
            }
        };
        // The statement is compiled once and shared; callers must acquire it and release it after
        // use.
        this.__preparedStmtOfDeleteAllAwards = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Award";
                return _query;
            }
        };
    }

    @Override
    public long insertAward(Award award) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        // Otherwise the row id reported by SQLite is returned after the commit.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfAward.insertAndReturnId(award);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAward(Award award) {
        __db.beginTransaction();
        try {
            // handle runs the DELETE once for this Award; its affected-row count is not returned
            // to the caller.
            __deletionAdapterOfAward.handle(award);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAward(Award award) {
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this Award; the affected-row count is discarded here as
            // well.
            __updateAdapterOfAward.handle(award);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllAwards() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAwards.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllAwards.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Award>> getAllAwards() {
        final String _sql = "SELECT * FROM Award";
        // The statement has no arguments. It is kept for the life of the LiveData because compute
        // may run many times, and it is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<Award>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Award> compute() {
                // The observer is registered on the first compute only. Its onInvalidated calls
                // invalidate, which makes the LiveData compute again after any change to Award.
                // Because it is added as a weak observer, the tracker does not keep this LiveData
                // alive.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Award") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up once by name before the loop.
                    // getColumnIndexOrThrow throws if the result lacks one of these columns.
                    final int _cursorIndexOfAwardId = _cursor.getColumnIndexOrThrow("award_id");
                    final int _cursorIndexOfAwardTitle = _cursor.getColumnIndexOrThrow("award_title");
                    final int _cursorIndexOfAwardAuthority = _cursor.getColumnIndexOrThrow("award_authority");
                    final int _cursorIndexOfAwardDate = _cursor.getColumnIndexOrThrow("award_date");
                    final int _cursorIndexOfAwardUrl = _cursor.getColumnIndexOrThrow("award_url");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // not null.
                    final List<Award> _result = new ArrayList<Award>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Award _item;
                        _item = new Award();
                        final int _tmpAward_id;
                        _tmpAward_id = _cursor.getInt(_cursorIndexOfAwardId);
                        _item.setAward_id(_tmpAward_id);
                        final String _tmpAward_title;
                        _tmpAward_title = _cursor.getString(_cursorIndexOfAwardTitle);
                        _item.setAward_title(_tmpAward_title);
                        final String _tmpAward_authority;
                        _tmpAward_authority = _cursor.getString(_cursorIndexOfAwardAuthority);
                        _item.setAward_authority(_tmpAward_authority);
                        final String _tmpAward_date;
                        _tmpAward_date = _cursor.getString(_cursorIndexOfAwardDate);
                        _item.setAward_date(_tmpAward_date);
                        final String _tmpAward_url;
                        _tmpAward_url = _cursor.getString(_cursorIndexOfAwardUrl);
                        _item.setAward_url(_tmpAward_url);
                        final String _tmpUser_id;
                        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUser_id(_tmpUser_id);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each compute, even if mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query statement is returned only when this object is collected.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<Award> getAllAwardsByUserId() {
        final String _sql = "SELECT * FROM Award";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs synchronously on the calling thread and builds a fresh list on each call.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAwardId = _cursor.getColumnIndexOrThrow("award_id");
            final int _cursorIndexOfAwardTitle = _cursor.getColumnIndexOrThrow("award_title");
            final int _cursorIndexOfAwardAuthority = _cursor.getColumnIndexOrThrow("award_authority");
            final int _cursorIndexOfAwardDate = _cursor.getColumnIndexOrThrow("award_date");
            final int _cursorIndexOfAwardUrl = _cursor.getColumnIndexOrThrow("award_url");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            // Each row is mapped field by field in the same way as in getAllAwards, and an empty
            // table gives an empty list.
            final List<Award> _result = new ArrayList<Award>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Award _item;
                _item = new Award();
                final int _tmpAward_id;
                _tmpAward_id = _cursor.getInt(_cursorIndexOfAwardId);
                _item.setAward_id(_tmpAward_id);
                final String _tmpAward_title;
                _tmpAward_title = _cursor.getString(_cursorIndexOfAwardTitle);
                _item.setAward_title(_tmpAward_title);
                final String _tmpAward_authority;
                _tmpAward_authority = _cursor.getString(_cursorIndexOfAwardAuthority);
                _item.setAward_authority(_tmpAward_authority);
                final String _tmpAward_date;
                _tmpAward_date = _cursor.getString(_cursorIndexOfAwardDate);
                _item.setAward_date(_tmpAward_date);
                final String _tmpAward_url;
                _tmpAward_url = _cursor.getString(_cursorIndexOfAwardUrl);
                _item.setAward_url(_tmpAward_url);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _item.setUser_id(_tmpUser_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both resources are freed on every path; the statement can be released at once
            // because this query is not re-run.
            _cursor.close();
            _statement.release();
        }
    }
}
