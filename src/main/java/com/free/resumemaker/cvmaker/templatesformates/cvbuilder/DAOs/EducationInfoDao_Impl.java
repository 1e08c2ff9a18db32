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
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfEducationInfo;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEducationInfo;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfEducationInfo;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllEducationInfos;

    public EducationInfoDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfEducationInfo = new EntityInsertionAdapter<EducationInfo>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR ABORT INTO `EducationInfo`(`education_info_id`,`degree_title`,`degree_level`,`major_subjects`,`completion_date`,`institute`,`location`,`result_type`,`percentageGPA`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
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
            }
        };
        this.__deletionAdapterOfEducationInfo = new EntityDeletionOrUpdateAdapter<EducationInfo>(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM `EducationInfo` WHERE `education_info_id` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, EducationInfo educationInfo) {
                supportSQLiteStatement.bindLong(1, educationInfo.getEducation_info_id());
            }
        };
        this.__updateAdapterOfEducationInfo = new EntityDeletionOrUpdateAdapter<EducationInfo>(roomDatabase) {
            public String createQuery() {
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
                supportSQLiteStatement.bindLong(11, educationInfo.getEducation_info_id());
            }
        };
        this.__preparedStmtOfDeleteAllEducationInfos = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM EducationInfo";
            }
        };
    }

    @Override
    public Long insertEducationInfo(EducationInfo educationInfo) {
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfEducationInfo.insertAndReturnId(educationInfo);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteEducationInfo(EducationInfo educationInfo) {
        this.__db.beginTransaction();
        try {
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
            this.__updateAdapterOfEducationInfo.handle(educationInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllEducationInfos() {
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllEducationInfos.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllEducationInfos.release(acquire);
        }
    }

    @Override
    public LiveData<List<EducationInfo>> getAllEducationInfos() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM EducationInfo", 0);
        return new ComputableLiveData<List<EducationInfo>>() {
            private InvalidationTracker.Observer _observer;

            protected List<EducationInfo> compute() {
                if (this._observer == null) {
                    this._observer = new InvalidationTracker.Observer("EducationInfo") {
                        public void onInvalidated(@NonNull Set<String> set) {
                            invalidate();
                        }
                    };
                    EducationInfoDao_Impl.this.__db.getInvalidationTracker().addWeakObserver(this._observer);
                }
                Cursor query = EducationInfoDao_Impl.this.__db.query(acquire);
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("education_info_id");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("degree_title");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("degree_level");
                    int columnIndexOrThrow4 = query.getColumnIndexOrThrow("major_subjects");
                    int columnIndexOrThrow5 = query.getColumnIndexOrThrow("completion_date");
                    int columnIndexOrThrow6 = query.getColumnIndexOrThrow("institute");
                    int columnIndexOrThrow7 = query.getColumnIndexOrThrow("location");
                    int columnIndexOrThrow8 = query.getColumnIndexOrThrow("result_type");
                    int columnIndexOrThrow9 = query.getColumnIndexOrThrow("percentageGPA");
                    int columnIndexOrThrow10 = query.getColumnIndexOrThrow("user_id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        EducationInfo educationInfo = new EducationInfo();
                        educationInfo.setEducation_info_id(query.getInt(columnIndexOrThrow));
                        educationInfo.setDegree_title(query.getString(columnIndexOrThrow2));
                        educationInfo.setDegree_level(query.getString(columnIndexOrThrow3));
                        educationInfo.setMajor_subjects(query.getString(columnIndexOrThrow4));
                        educationInfo.setCompletion_date(query.getString(columnIndexOrThrow5));
                        educationInfo.setInstitute(query.getString(columnIndexOrThrow6));
                        educationInfo.setLocation(query.getString(columnIndexOrThrow7));
                        educationInfo.setResult_type(query.getString(columnIndexOrThrow8));
                        educationInfo.setPercentageGPA(query.getString(columnIndexOrThrow9));
                        educationInfo.setUser_id(query.getString(columnIndexOrThrow10));
                        arrayList.add(educationInfo);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            protected void finalize() {
                acquire.release();
            }
        }.getLiveData();
    }

    @Override
    public List<EducationInfo> getAllEducationInfosByUserId() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM EducationInfo", 0);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("education_info_id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("degree_title");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("degree_level");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("major_subjects");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("completion_date");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("institute");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("location");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("result_type");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("percentageGPA");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("user_id");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                EducationInfo educationInfo = new EducationInfo();
                educationInfo.setEducation_info_id(query.getInt(columnIndexOrThrow));
                educationInfo.setDegree_title(query.getString(columnIndexOrThrow2));
                educationInfo.setDegree_level(query.getString(columnIndexOrThrow3));
                educationInfo.setMajor_subjects(query.getString(columnIndexOrThrow4));
                educationInfo.setCompletion_date(query.getString(columnIndexOrThrow5));
                educationInfo.setInstitute(query.getString(columnIndexOrThrow6));
                educationInfo.setLocation(query.getString(columnIndexOrThrow7));
                educationInfo.setResult_type(query.getString(columnIndexOrThrow8));
                educationInfo.setPercentageGPA(query.getString(columnIndexOrThrow9));
                educationInfo.setUser_id(query.getString(columnIndexOrThrow10));
                arrayList.add(educationInfo);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
