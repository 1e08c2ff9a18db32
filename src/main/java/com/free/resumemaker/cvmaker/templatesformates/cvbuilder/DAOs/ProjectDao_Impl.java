/*
 * Maps Project objects to and from the Project table through Room, binding nine fields as SQL
 * parameters on writes and rebuilding objects column by column on reads. The constructor prepares
 * insert, delete and update adapters plus a shared delete-all statement; each write method wraps
 * its adapter call in a transaction that is marked successful only after the call returns, so
 * endTransaction commits or rolls back. getAllProjects returns LiveData that reruns its query
 * whenever the Project table is invalidated, while getAllProjectsByUserId reads the same rows once
 * on the calling thread. Pooled queries and statements are always released in finally blocks.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ProjectDao_Impl implements ProjectDao {
  /**
   * Shared by all adapters and queries; the invalidation tracker that drives getAllProjects also
   * comes from here.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE for Project, reused across insertProject calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProject;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProject;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProjects;

  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProject = new EntityInsertionAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a Project whose id was never set is not
        // inserted with a literal key of 0; an existing nonzero id makes OR REPLACE delete the old
        // row before writing this one.
        return "INSERT OR REPLACE INTO `Project`(`project_id`,`project_title`,`company_name`,`duration`,`project_url`,`client_name`,`client_url`,`project_description`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        // Nine parameters in column order: 1 project_id, 2 title, 3 company, 4 duration, 5 project
        // URL, 6 client name, 7 client URL, 8 description, 9 user id; each string getter that
        // returns null is bound with bindNull instead.
        stmt.bindLong(1, value.getProject_id());
        if (value.getProject_title() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProject_title());
        }
        if (value.getCompany_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompany_name());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuration());
        }
        if (value.getProject_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProject_url());
        }
        if (value.getClient_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClient_name());
        }
        if (value.getClient_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClient_url());
        }
        if (value.getProject_description() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProject_description());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfProject = new EntityDeletionOrUpdateAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // Only project_id is bound, so deleting needs nothing but a Project carrying the right id.
        return "DELETE FROM `Project` WHERE `project_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        stmt.bindLong(1, value.getProject_id());
      }
    };
    this.__updateAdapterOfProject = new EntityDeletionOrUpdateAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // Ten parameters: the nine columns in SET followed by project_id again for WHERE; for
        // example a Project with id 4 rewrites all columns of row 4 and keeps its id 4, and OR
        // ABORT throws on a constraint failure, which skips setTransactionSuccessful.
        return "UPDATE OR ABORT `Project` SET `project_id` = ?,`project_title` = ?,`company_name` = ?,`duration` = ?,`project_url` = ?,`client_name` = ?,`client_url` = ?,`project_description` = ?,`user_id` = ? WHERE `project_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        stmt.bindLong(1, value.getProject_id());
        if (value.getProject_title() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProject_title());
        }
        if (value.getCompany_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompany_name());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuration());
        }
        if (value.getProject_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProject_url());
        }
        if (value.getClient_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClient_name());
        }
        if (value.getClient_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClient_url());
        }
        if (value.getProject_description() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProject_description());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser_id());
        }
        // Position 10 is the WHERE key; a Project whose id matches no row leaves the table
        // unchanged.
        stmt.bindLong(10, value.getProject_id());
      }
    };
    // Prepared once and handed out through acquire; a caller that acquires it must release it so
    // later calls can reuse it.
    this.__preparedStmtOfDeleteAllProjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Project";
        return _query;
      }
    };
  }

  @Override
  public Long insertProject(Project project) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back, so no partial insert is left behind.
    __db.beginTransaction();
    try {
      // The row id from the insert is returned boxed as a Long.
      long _result = __insertionAdapterOfProject.insertAndReturnId(project);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProject(Project project) {
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is discarded; deleting a Project with no matching
      // row is not an error here.
      __deletionAdapterOfProject.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProject(Project project) {
    __db.beginTransaction();
    try {
      // Runs the ten-parameter UPDATE; how many rows it touched is not reported back.
      __updateAdapterOfProject.handle(project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProjects() {
    // Acquired outside the transaction and released in finally after endTransaction, keeping
    // acquire and release paired on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProjects.acquire();
    __db.beginTransaction();
    try {
      // Clears the whole table; the number of removed rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProjects.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Project>> getAllProjects() {
    final String _sql = "SELECT * FROM Project";
    // Zero bind arguments; the pooled query lives as long as the compute object below and is
    // reused by each rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs when the LiveData becomes active and whenever invalidate is called, and each
    // result replaces the value observers see.
    return new ComputableLiveData<List<Project>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Project> compute() {
        // The observer is created and registered only on the first run; it is added weakly, and a
        // change to the Project table triggers invalidate and thus a new query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Project") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails fast with an exception if a column named here is absent
          // from the result.
          final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
          final int _cursorIndexOfProjectTitle = _cursor.getColumnIndexOrThrow("project_title");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("company_name");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfProjectUrl = _cursor.getColumnIndexOrThrow("project_url");
          final int _cursorIndexOfClientName = _cursor.getColumnIndexOrThrow("client_name");
          final int _cursorIndexOfClientUrl = _cursor.getColumnIndexOrThrow("client_url");
          final int _cursorIndexOfProjectDescription = _cursor.getColumnIndexOrThrow("project_description");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          // Presized to the row count; no rows give an empty list rather than null.
          final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Project _item;
            _item = new Project();
            final int _tmpProject_id;
            // project_id is read as an int; the string columns come back null where the database
            // holds NULL, and those nulls are set on the Project as they are.
            _tmpProject_id = _cursor.getInt(_cursorIndexOfProjectId);
            _item.setProject_id(_tmpProject_id);
            final String _tmpProject_title;
            _tmpProject_title = _cursor.getString(_cursorIndexOfProjectTitle);
            _item.setProject_title(_tmpProject_title);
            final String _tmpCompany_name;
            _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            _item.setCompany_name(_tmpCompany_name);
            final String _tmpDuration;
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpProject_url;
            _tmpProject_url = _cursor.getString(_cursorIndexOfProjectUrl);
            _item.setProject_url(_tmpProject_url);
            final String _tmpClient_name;
            _tmpClient_name = _cursor.getString(_cursorIndexOfClientName);
            _item.setClient_name(_tmpClient_name);
            final String _tmpClient_url;
            _tmpClient_url = _cursor.getString(_cursorIndexOfClientUrl);
            _item.setClient_url(_tmpClient_url);
            final String _tmpProject_description;
            _tmpProject_description = _cursor.getString(_cursorIndexOfProjectDescription);
            _item.setProject_description(_tmpProject_description);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the query object usable for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this compute object is finalized, not after each
        // run.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Project> getAllProjectsByUserId() {
    final String _sql = "SELECT * FROM Project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfProjectTitle = _cursor.getColumnIndexOrThrow("project_title");
      final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("company_name");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfProjectUrl = _cursor.getColumnIndexOrThrow("project_url");
      final int _cursorIndexOfClientName = _cursor.getColumnIndexOrThrow("client_name");
      final int _cursorIndexOfClientUrl = _cursor.getColumnIndexOrThrow("client_url");
      final int _cursorIndexOfProjectDescription = _cursor.getColumnIndexOrThrow("project_description");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      // An empty table returns an empty list.
      final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Project _item;
        _item = new Project();
        final int _tmpProject_id;
        _tmpProject_id = _cursor.getInt(_cursorIndexOfProjectId);
        _item.setProject_id(_tmpProject_id);
        final String _tmpProject_title;
        _tmpProject_title = _cursor.getString(_cursorIndexOfProjectTitle);
        _item.setProject_title(_tmpProject_title);
        final String _tmpCompany_name;
        _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
        _item.setCompany_name(_tmpCompany_name);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpProject_url;
        _tmpProject_url = _cursor.getString(_cursorIndexOfProjectUrl);
        _item.setProject_url(_tmpProject_url);
        final String _tmpClient_name;
        _tmpClient_name = _cursor.getString(_cursorIndexOfClientName);
        _item.setClient_name(_tmpClient_name);
        final String _tmpClient_url;
        _tmpClient_url = _cursor.getString(_cursorIndexOfClientUrl);
        _item.setClient_url(_tmpClient_url);
        final String _tmpProject_description;
        _tmpProject_description = _cursor.getString(_cursorIndexOfProjectDescription);
        _item.setProject_description(_tmpProject_description);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are both released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
