/*
 * Handles preferred-job rows for the app by routing each DAO call through its own AsyncTask so the
 * work leaves the calling thread. The constructor takes the DAO and its LiveData list once; the
 * tasks and methods share that DAO afterwards. Insert and the by-user read block on get() until
 * the result is back, while update and delete only start their task and return nothing. Tasks
 * queued through execute() run one at a time in the order they were started.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.PreferredJobDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.PreferredJob;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class PreferredJobRepository {
    /**
     * Kept between calls; if a by-user read throws, the previous list, or null, is returned
     * instead.
     */
    private List<PreferredJob> mlist;
    private PreferredJobDao mPreferredJobDao;
    private LiveData<List<PreferredJob>> mPreferredJobsList;

    public PreferredJobRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mPreferredJobDao = db.preferredJobDao();
        // Queried once, so getAllPreferredJobs returns one shared LiveData object.
        mPreferredJobsList = mPreferredJobDao.getAllPreferredJobs();

    }

    // Observed LiveData will notify the observer when the data has changed.

    LiveData<List<PreferredJob>> getAllPreferredJobs() {

        return mPreferredJobsList;
    }

    public Long insertPreferredJob(PreferredJob preferredJob) throws ExecutionException, InterruptedException {
        // get() makes the caller wait for the insert and returns the DAO's Long; a DAO failure
        // comes back as ExecutionException.
        return new insertAsyncTask(mPreferredJobDao).execute(preferredJob).get();
    }

    public void updatePreferredJob(PreferredJob preferredJob) {
        new updateAsyncTask(mPreferredJobDao).execute(preferredJob);
    }

    public void deletePreferredJob(PreferredJob preferredJob) {
        // Runs in the background with no feedback; the caller cannot tell when the row is gone.
        new deleteAsyncTask(mPreferredJobDao).execute(preferredJob);
    }

    /* * By UserId */
    public List<PreferredJob> getAllPreferredJobsByUserId() {

        try {
            // Waits for the list; either exception is printed and the field is returned unchanged.
            this.mlist = new retrieveAsyncTask(mPreferredJobDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * Static nested classes keep only the DAO, not the outer repository.
     */
    private static class insertAsyncTask extends AsyncTask<PreferredJob, Void, Long> {
        private PreferredJobDao mAsyncTaskDao;
        insertAsyncTask(PreferredJobDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final PreferredJob... params) {
            // Inserts params[0] alone; insertPreferredJob always passes one item.
            return mAsyncTaskDao.insertPreferredJob(params[0]);
        }
    }

    private static class updateAsyncTask extends AsyncTask< PreferredJob, Void, Void> {
        private PreferredJobDao mAsyncTaskDao;
        updateAsyncTask(PreferredJobDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final PreferredJob... params) {
           mAsyncTaskDao.updatePreferredJob(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<PreferredJob, Void, Void> {
        private PreferredJobDao mAsyncTaskDao;
        deleteAsyncTask(PreferredJobDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final PreferredJob... params) {
            mAsyncTaskDao.deletePreferredJob(params[0]);
            return null;
        }
    }


    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<PreferredJob>> {
        private PreferredJobDao asyncTaskDao;
        retrieveAsyncTask(PreferredJobDao dao) {
            asyncTaskDao = dao;
        }

        @Override
        protected List<PreferredJob> doInBackground(final Void... params) {
            // No user value is given, so the DAO query does any user filtering.
            return asyncTaskDao.getAllPreferredJobsByUserId();
        }
    }
}
