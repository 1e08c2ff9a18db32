/*
 * Implements FunctionalAreaDao over a RoomDatabase in the same shape as EducationInfoDao_Impl:
 * adapters and a shared DELETE statement built in the constructor, writes wrapped in begin,
 * mark-success and end transaction steps, and reads that map cursor rows to FunctionalArea objects
 * by column name. Inserts use INSERT OR REPLACE, so saving an object whose id already exists
 * overwrites that row instead of throwing. The LiveData read watches the FunctionalArea table and
 * recomputes the list after writes to it.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.FunctionalArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FunctionalAreaDao_Impl implements FunctionalAreaDao {
    /**
     * Shared by all adapters and queries; every transaction and cursor below goes through it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfFunctionalArea;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFunctionalArea;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFunctionalArea;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFunctionalAreas;

    public FunctionalAreaDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFunctionalArea = new EntityInsertionAdapter<FunctionalArea>(roomDatabase) {
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL so SQLite assigns the key; with OR
                // REPLACE, a nonzero id that matches an existing row replaces it, so saving id 3
                // again rewrites row 3's name and user_id.
                return "INSERT OR REPLACE INTO `FunctionalArea`(`functional_area_id`,`functional_area_name`,`user_id`) VALUES (nullif(?, 0),?,?)";
            }

            // Positions match the column list: 1 is the id, 2 the name and 3 the user_id. Null
            // Strings are bound as NULL because bindString rejects null.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, FunctionalArea functionalArea) {
                supportSQLiteStatement.bindLong(1, functionalArea.getFunctional_area_id());
                if (functionalArea.getFunctional_area_name() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, functionalArea.getFunctional_area_name());
                }
                if (functionalArea.getUser_id() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, functionalArea.getUser_id());
                }
            }
        };
        this.__deletionAdapterOfFunctionalArea = new EntityDeletionOrUpdateAdapter<FunctionalArea>(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM `FunctionalArea` WHERE `functional_area_id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, FunctionalArea functionalArea) {
                // Only the key selects the row, so id 0 or an unknown id deletes nothing.
                supportSQLiteStatement.bindLong(1, functionalArea.getFunctional_area_id());
            }
        };
        this.__updateAdapterOfFunctionalArea = new EntityDeletionOrUpdateAdapter<FunctionalArea>(roomDatabase) {
            public String createQuery() {
                // Unlike the replacing insert, this update uses OR ABORT, so a constraint conflict
                // throws and the transaction rolls back.
                return "UPDATE OR ABORT `FunctionalArea` SET `functional_area_id` = ?,`functional_area_name` = ?,`user_id` = ? WHERE `functional_area_id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, FunctionalArea functionalArea) {
                supportSQLiteStatement.bindLong(1, functionalArea.getFunctional_area_id());
                if (functionalArea.getFunctional_area_name() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, functionalArea.getFunctional_area_name());
                }
                if (functionalArea.getUser_id() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, functionalArea.getUser_id());
                }
                // The id is bound a second time for the WHERE clause, so the row is found by its
                // key and keeps it; if no row has that id, nothing changes.
                supportSQLiteStatement.bindLong(4, functionalArea.getFunctional_area_id());
            }
        };
        // Parameterless, so one compiled statement serves every deleteAllFunctionalAreas call.
        this.__preparedStmtOfDeleteAllFunctionalAreas = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM FunctionalArea";
            }
        };
    }

    @Override
    public Long insertFunctionalArea(FunctionalArea functionalArea) {
        // The commit happens only if setTransactionSuccessful runs; an exception skips it and
        // endTransaction rolls back.
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row, boxed into the Long
            // result.
            long _result = this.__insertionAdapterOfFunctionalArea.insertAndReturnId(functionalArea);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteFunctionalArea(FunctionalArea functionalArea) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfFunctionalArea.handle(functionalArea);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateFunctionalArea(FunctionalArea functionalArea) {
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfFunctionalArea.handle(functionalArea);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllFunctionalAreas() {
        // Acquired before the transaction and released in finally after it, so the shared
        // statement is freed even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllFunctionalAreas.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllFunctionalAreas.release(_stmt);
        }
    }

    @Override
    public LiveData<List<FunctionalArea>> getAllFunctionalAreas() {
        // Kept for the LiveData's lifetime because compute reruns on every invalidation; it is
        // released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FunctionalArea", 0);
        return new ComputableLiveData<List<FunctionalArea>>() {
            private InvalidationTracker.Observer _observer;

            protected List<FunctionalArea> compute() {
                // Registered on the first compute only; the weak registration lets the LiveData be
                // collected once nothing holds it.
                if (this._observer == null) {
                    this._observer = new InvalidationTracker.Observer("FunctionalArea") {
                        public void onInvalidated(@NonNull Set<String> set) {
                            // Marks the data stale, so ComputableLiveData runs compute again and
                            // posts the new list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                Cursor _cursor = __db.query(_statement);
                try {
                    // Looked up by name, so the column order of SELECT * is irrelevant; a missing
                    // column throws.
                    int _cursorIndexOfFunctionalAreaId = _cursor.getColumnIndexOrThrow("functional_area_id");
                    int _cursorIndexOfFunctionalAreaName = _cursor.getColumnIndexOrThrow("functional_area_name");
                    int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                    // An empty table gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        FunctionalArea functionalArea = new FunctionalArea();
                        // The id is read as an int, and NULL text columns come back from getString
                        // as null.
                        functionalArea.setFunctional_area_id(_cursor.getInt(_cursorIndexOfFunctionalAreaId));
                        functionalArea.setFunctional_area_name(_cursor.getString(_cursorIndexOfFunctionalAreaName));
                        functionalArea.setUser_id(_cursor.getString(_cursorIndexOfUserId));
                        arrayList.add(functionalArea);
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                }
            }

            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<FunctionalArea> getAllFunctionalAreasByUserId() {
        // Same whole-table query as getAllFunctionalAreas, but run once on the caller's thread
        // with no invalidation tracking.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FunctionalArea", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfFunctionalAreaId = _cursor.getColumnIndexOrThrow("functional_area_id");
            int _cursorIndexOfFunctionalAreaName = _cursor.getColumnIndexOrThrow("functional_area_name");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                FunctionalArea functionalArea = new FunctionalArea();
                functionalArea.setFunctional_area_id(_cursor.getInt(_cursorIndexOfFunctionalAreaId));
                functionalArea.setFunctional_area_name(_cursor.getString(_cursorIndexOfFunctionalAreaName));
                functionalArea.setUser_id(_cursor.getString(_cursorIndexOfUserId));
                arrayList.add(functionalArea);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
