/*
 * Implements EducationInfoDao on top of a RoomDatabase, with one adapter or shared statement per
 * write operation, all built once in the constructor and reused on every call. Each write opens a
 * transaction, runs its statement, marks success and ends the transaction in finally, so a thrown
 * exception rolls the change back. Both reads run the same whole-table SELECT and map each cursor
 * row into a new EducationInfo by column name. The LiveData read also registers an invalidation
 * observer on the EducationInfo table, so writes to that table make it query again and publish a
 * fresh list.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EducationInfoDao_Impl implements EducationInfoDao {
    /**
     * Database shared by every adapter and query below; all transactions and cursors go through
     * it.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT used by insertEducationInfo; as a shared statement it can hand the same
     * compiled statement to repeated inserts.
     */
    private final EntityInsertionAdapter __insertionAdapterOfEducationInfo;
    /**
     * Delete and update both select the row by education_info_id only; the other fields of the
     * passed object play no part in finding it.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEducationInfo;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfEducationInfo;
    /**
     * Parameterless DELETE; acquire and release must be paired so the cached statement can be
     * handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllEducationInfos;

    public EducationInfoDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfEducationInfo = new EntityInsertionAdapter<EducationInfo>(roomDatabase) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an EducationInfo that was never
                // saved gets its key from SQLite, while a nonzero id is written as given. OR ABORT
                // makes a clash with an existing id throw instead of overwriting the row.
                return "INSERT OR ABORT INTO `EducationInfo`(`education_info_id`,`degree_title`,`degree_level`,`major_subjects`,`completion_date`,`institute`,`location`,`result_type`,`percentageGPA`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            // Parameter positions follow the column list in createQuery: 1 is the id and 2 to 10
            // are the text fields in the same order, so changing one without the other writes
            // values into the wrong columns.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, EducationInfo educationInfo) {
                supportSQLiteStatement.bindLong(1, educationInfo.getEducation_info_id());
                // Each String field is bound as NULL when absent, because binding a null string
                // directly throws; the column then reads back as null.
                if (educationInfo.getDegree_title() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, educationInfo.getDegree_title());
                }
                if (educationInfo.getDegree_level() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, educationInfo.getDegree_level());
                }
                if (educationInfo.getMajor_subjects() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, educationInfo.getMajor_subjects());
                }
                if (educationInfo.getCompletion_date() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, educationInfo.getCompletion_date());
                }
                if (educationInfo.getInstitute() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, educationInfo.getInstitute());
                }
                if (educationInfo.getLocation() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, educationInfo.getLocation());
                }
                if (educationInfo.getResult_type() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, educationInfo.getResult_type());
                }
                if (educationInfo.getPercentageGPA() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, educationInfo.getPercentageGPA());
                }
                if (educationInfo.getUser_id() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, educationInfo.getUser_id());
                }
            }
        };
        this.__deletionAdapterOfEducationInfo = new EntityDeletionOrUpdateAdapter<EducationInfo>(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM `EducationInfo` WHERE `education_info_id` = ?";
            }

            // Only the key is bound, so an object with id 0, or one that was never inserted,
            // matches nothing and the delete changes no rows.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, EducationInfo educationInfo) {
                supportSQLiteStatement.bindLong(1, educationInfo.getEducation_info_id());
            }
        };
        this.__updateAdapterOfEducationInfo = new EntityDeletionOrUpdateAdapter<EducationInfo>(roomDatabase) {
            public String createQuery() {
                // The id appears twice, as the first SET value and again in WHERE, so the row is
                // found by its current key and that key is rewritten to the same value. OR ABORT
                // makes a constraint violation throw.
                return "UPDATE OR ABORT `EducationInfo` SET `education_info_id` = ?,`degree_title` = ?,`degree_level` = ?,`major_subjects` = ?,`completion_date` = ?,`institute` = ?,`location` = ?,`result_type` = ?,`percentageGPA` = ?,`user_id` = ? WHERE `education_info_id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, EducationInfo educationInfo) {
                supportSQLiteStatement.bindLong(1, educationInfo.getEducation_info_id());
                if (educationInfo.getDegree_title() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, educationInfo.getDegree_title());
                }
                if (educationInfo.getDegree_level() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, educationInfo.getDegree_level());
                }
                if (educationInfo.getMajor_subjects() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, educationInfo.getMajor_subjects());
                }
                if (educationInfo.getCompletion_date() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, educationInfo.getCompletion_date());
                }
                if (educationInfo.getInstitute() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, educationInfo.getInstitute());
                }
                if (educationInfo.getLocation() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, educationInfo.getLocation());
                }
                if (educationInfo.getResult_type() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, educationInfo.getResult_type());
                }
                if (educationInfo.getPercentageGPA() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, educationInfo.getPercentageGPA());
                }
                if (educationInfo.getUser_id() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, educationInfo.getUser_id());
                }
                // Position 11 feeds the WHERE clause: an object with id 7 updates only the row
                // whose education_info_id is 7, and nothing changes if no row has that id.
                supportSQLiteStatement.bindLong(11, educationInfo.getEducation_info_id());
            }
        };
        // No parameters are bound, so the same compiled statement serves every call to
        // deleteAllEducationInfos.
        this.__preparedStmtOfDeleteAllEducationInfos = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM EducationInfo";
            }
        };
    }

    @Override
    public Long insertEducationInfo(EducationInfo educationInfo) {
        // The transaction makes the insert atomic; endTransaction in finally commits only if
        // setTransactionSuccessful was reached and otherwise rolls back.
        this.__db.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite row id of the inserted row; the primitive long is
            // boxed into the returned Long.
            long _result = this.__insertionAdapterOfEducationInfo.insertAndReturnId(educationInfo);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteEducationInfo(EducationInfo educationInfo) {
        this.__db.beginTransaction();
        try {
            // handle binds the object's id and runs the DELETE; the number of rows it affected is
            // not passed back to the caller.
            this.__deletionAdapterOfEducationInfo.handle(educationInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateEducationInfo(EducationInfo educationInfo) {
        this.__db.beginTransaction();
        try {
            // As with delete, the changed-row count is dropped, so a caller cannot tell whether a
            // matching row existed.
            this.__updateAdapterOfEducationInfo.handle(educationInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllEducationInfos() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared slot even if the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllEducationInfos.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row; on an empty table it simply changes nothing.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllEducationInfos.release(_stmt);
        }
    }

    @Override
    public LiveData<List<EducationInfo>> getAllEducationInfos() {
        // Acquired once and kept for the whole life of the LiveData, because compute runs again on
        // every invalidation; it is released only in finalize, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EducationInfo", 0);
        return new ComputableLiveData<List<EducationInfo>>() {
            // Created lazily on the first compute, so the table is watched only once the list is
            // actually computed.
            private InvalidationTracker.Observer _observer;

            protected List<EducationInfo> compute() {
                if (this._observer == null) {
                    // Watches the EducationInfo table: any write to it calls invalidate, which
                    // makes ComputableLiveData run compute again and post the new list.
                    this._observer = new InvalidationTracker.Observer("EducationInfo") {
                        public void onInvalidated(@NonNull Set<String> set) {
                            invalidate();
                        }
                    };
                    // A weak registration, so the invalidation tracker does not keep this LiveData
                    // reachable after its users drop it.
                    __db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                // Runs the query on each compute; the cursor is closed in finally but the
                // statement stays for the next run.
                Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per query, so the column order
                    // of SELECT * does not matter; a missing column throws
                    // IllegalArgumentException.
                    int _cursorIndexOfEducationInfoId = _cursor.getColumnIndexOrThrow("education_info_id");
                    int _cursorIndexOfDegreeTitle = _cursor.getColumnIndexOrThrow("degree_title");
                    int _cursorIndexOfDegreeLevel = _cursor.getColumnIndexOrThrow("degree_level");
                    int _cursorIndexOfMajorSubjects = _cursor.getColumnIndexOrThrow("major_subjects");
                    int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
                    int _cursorIndexOfInstitute = _cursor.getColumnIndexOrThrow("institute");
                    int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
                    int _cursorIndexOfResultType = _cursor.getColumnIndexOrThrow("result_type");
                    int _cursorIndexOfPercentageGPA = _cursor.getColumnIndexOrThrow("percentageGPA");
                    int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
                    // Sized to the row count; an empty table yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        EducationInfo educationInfo = new EducationInfo();
                        // The id is read with getInt, so it travels as an int; NULL text columns
                        // come back from getString as null Strings.
                        educationInfo.setEducation_info_id(_cursor.getInt(_cursorIndexOfEducationInfoId));
                        educationInfo.setDegree_title(_cursor.getString(_cursorIndexOfDegreeTitle));
                        educationInfo.setDegree_level(_cursor.getString(_cursorIndexOfDegreeLevel));
                        educationInfo.setMajor_subjects(_cursor.getString(_cursorIndexOfMajorSubjects));
                        educationInfo.setCompletion_date(_cursor.getString(_cursorIndexOfCompletionDate));
                        educationInfo.setInstitute(_cursor.getString(_cursorIndexOfInstitute));
                        educationInfo.setLocation(_cursor.getString(_cursorIndexOfLocation));
                        educationInfo.setResult_type(_cursor.getString(_cursorIndexOfResultType));
                        educationInfo.setPercentageGPA(_cursor.getString(_cursorIndexOfPercentageGPA));
                        educationInfo.setUser_id(_cursor.getString(_cursorIndexOfUserId));
                        arrayList.add(educationInfo);
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the kept query to Room's pool when this computable object is garbage
            // collected.
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<EducationInfo> getAllEducationInfosByUserId() {
        // Same SELECT as getAllEducationInfos, but run once on the calling thread with no change
        // tracking; Room refuses such queries on the main thread unless the database allows them.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EducationInfo", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfEducationInfoId = _cursor.getColumnIndexOrThrow("education_info_id");
            int _cursorIndexOfDegreeTitle = _cursor.getColumnIndexOrThrow("degree_title");
            int _cursorIndexOfDegreeLevel = _cursor.getColumnIndexOrThrow("degree_level");
            int _cursorIndexOfMajorSubjects = _cursor.getColumnIndexOrThrow("major_subjects");
            int _cursorIndexOfCompletionDate = _cursor.getColumnIndexOrThrow("completion_date");
            int _cursorIndexOfInstitute = _cursor.getColumnIndexOrThrow("institute");
            int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            int _cursorIndexOfResultType = _cursor.getColumnIndexOrThrow("result_type");
            int _cursorIndexOfPercentageGPA = _cursor.getColumnIndexOrThrow("percentageGPA");
            int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            // As in the LiveData path, rows become new EducationInfo objects in cursor order, and
            // a table with no rows gives an empty list.
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EducationInfo educationInfo = new EducationInfo();
                educationInfo.setEducation_info_id(_cursor.getInt(_cursorIndexOfEducationInfoId));
                educationInfo.setDegree_title(_cursor.getString(_cursorIndexOfDegreeTitle));
                educationInfo.setDegree_level(_cursor.getString(_cursorIndexOfDegreeLevel));
                educationInfo.setMajor_subjects(_cursor.getString(_cursorIndexOfMajorSubjects));
                educationInfo.setCompletion_date(_cursor.getString(_cursorIndexOfCompletionDate));
                educationInfo.setInstitute(_cursor.getString(_cursorIndexOfInstitute));
                educationInfo.setLocation(_cursor.getString(_cursorIndexOfLocation));
                educationInfo.setResult_type(_cursor.getString(_cursorIndexOfResultType));
                educationInfo.setPercentageGPA(_cursor.getString(_cursorIndexOfPercentageGPA));
                educationInfo.setUser_id(_cursor.getString(_cursorIndexOfUserId));
                arrayList.add(educationInfo);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the statement is released, and both happen even if a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
