/*
 * Wraps a ProjectDao from the shared UserInfoRoomDatabase so that each write and each list read
 * runs in its own AsyncTask. insertProject and getAllProjectsByUserId wait on their task with
 * get(), so they block the caller. updateProject and deleteProject start their task and return at
 * once. All tasks go through the default serial executor, so a blocking read started after an
 * update or a delete sees its effect. A LiveData of all projects is taken once, in the
 * constructor.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ProjectDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Project;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ProjectRepository {
    private ProjectDao mProjectDao;
    /**
     * Obtained once from the DAO; getAllProjects returns this same instance every time.
     */
    private LiveData<List<Project>> mProjectsList;
    /**
     * Last list read by getAllProjectsByUserId; it persists between calls, so a failed call
     * returns the previous list, or null before any success.
     */
    private List<Project> mlist;

    public ProjectRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mProjectDao = db.projectDao();
        mProjectsList = mProjectDao.getAllProjects();
    }

    LiveData<List<Project>> getAllProjects() {
        return mProjectsList;
    }


    // Blocks until the background insert finishes and returns the new row id.
    public Long insertProject(Project project) throws ExecutionException, InterruptedException {
        // Nothing is caught here: any DAO error reaches the caller wrapped in ExecutionException,
        // and an interrupted wait arrives as InterruptedException.
        return new insertAsyncTask(mProjectDao).execute(project).get();
    }

    public void updateProject(Project project) {
        // The caller is not told when the update completes or whether it failed; the task's result
        // is Void.
        new ProjectRepository.updateAsyncTask(mProjectDao).execute(project);
    }

        public void deleteProject(Project project) {
        new ProjectRepository.deleteAsyncTask(mProjectDao).execute(project);
    }

    public List<Project> getAllProjectsByUserId()
        {
        try {
            // Blocks until the DAO list arrives; the catch blocks only print the stack trace and
            // leave mlist at its earlier value.
            mlist = new ProjectRepository.retrieveAsyncTask(mProjectDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mlist;

    }

    /**
     * Read task behind getAllProjectsByUserId; it takes no input and returns the DAO list
     * unchanged.
     */
    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<Project>> {
        private ProjectDao mAsyncTaskDao;

        retrieveAsyncTask(ProjectDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected List<Project> doInBackground(final Void... params) {
            return mAsyncTaskDao.getAllProjectsByUserId();
        }
    }

    /**
     * Each task class here passes only params[0] to the DAO, so only the first Project given to
     * execute() is used.
     */
    private static class insertAsyncTask extends AsyncTask<Project, Void, Long> {

        private ProjectDao mAsyncTaskDao;

        insertAsyncTask(ProjectDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final Project... params) {
            return mAsyncTaskDao.insertProject(params[0]);
        }


    }

        private static class updateAsyncTask extends AsyncTask<Project, Void, Void> {

            private ProjectDao mAsyncTaskDao;

            updateAsyncTask(ProjectDao dao) {
                mAsyncTaskDao = dao;
            }

            @Override
            protected Void doInBackground(final Project... params) {
                mAsyncTaskDao.updateProject(params[0]);
                return null;
            }
        }
        private static class deleteAsyncTask extends AsyncTask<Project, Void, Void> {

            private ProjectDao mAsyncTaskDao;

            deleteAsyncTask(ProjectDao dao) {
                mAsyncTaskDao = dao;
            }

            @Override
            protected Void doInBackground(final Project... params) {
                mAsyncTaskDao.deleteProject(params[0]);
                return null;
            }
        }

}
