/*
 * Repository for CurrentJob rows built on the current-job DAO from the shared Room database. Reads
 * come two ways: a LiveData list taken once at construction for observers, and a blocking fetch
 * through a background task. Inserts also block, waiting for the DAO's returned id, while updates
 * and deletes are posted as tasks and return immediately. Every task class is static and stores
 * only the DAO it was given.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.CurrentJobDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.CurrentJob;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class CurrentJobRepository {

    private CurrentJobDao mCurrentJobDao;
    private LiveData<List<CurrentJob>> mCurrentJobsList;

    /**
     * Each instance asks UserInfoRoomDatabase.getDatabase for the database and keeps only its DAO
     * and the observable list.
     */
    public CurrentJobRepository(Context context) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(context);
        mCurrentJobDao = db.currentJobDao();
        mCurrentJobsList = mCurrentJobDao.getAllCurrentJobs();
    }

    LiveData<List<CurrentJob>> getAllCurrentJobs() {
        return mCurrentJobsList;
    }

    public Long insertCurrentJob(CurrentJob currentJob) throws ExecutionException, InterruptedException {
        // Runs insertCurrentJob on a worker thread but waits for it, so the caller's thread is
        // held for the whole write.
        return new insertAsyncTask(mCurrentJobDao).execute(currentJob).get();
    }

    public void updateCurrentJob(CurrentJob currentJob){
        new updateAsyncTask(mCurrentJobDao).execute(currentJob);
    }

    public void deleteCurrentJob(CurrentJob currentJob){
        new deleteAsyncTask(mCurrentJobDao).execute(currentJob);
    }

    private static class updateAsyncTask extends AsyncTask<CurrentJob, Void, Void> {

        private CurrentJobDao mAsyncTaskDao;

        updateAsyncTask(CurrentJobDao mCurrentJobDao) {
            mAsyncTaskDao = mCurrentJobDao;
        }

        @Override
        protected Void doInBackground(final CurrentJob... params) {

            // Writes only the first element of params; the repository always passes exactly one
            // job.
            mAsyncTaskDao.updateCurrentJob(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<CurrentJob, Void, Void> {

        private CurrentJobDao mAsyncTaskDao;

        deleteAsyncTask(CurrentJobDao mCurrentJobDao) {
            mAsyncTaskDao = mCurrentJobDao;
        }

        @Override
        protected Void doInBackground(final CurrentJob... params) {
            mAsyncTaskDao.deleteCurrentJob(params[0]);
            return null;
        }
    }


    private static class insertAsyncTask extends AsyncTask<CurrentJob, Void, Long> {

        private CurrentJobDao mAsyncTaskDao;

        insertAsyncTask(CurrentJobDao mCurrentJobDao) {
            mAsyncTaskDao = mCurrentJobDao;
        }

        @Override
        protected Long doInBackground(final CurrentJob... params) {
            return mAsyncTaskDao.insertCurrentJob(params[0]);
        }
    }


    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<CurrentJob>> {

        private CurrentJobDao mAsyncTaskDao;

        retrieveAsyncTask(CurrentJobDao mCurrentJobDao) {
            mAsyncTaskDao = mCurrentJobDao;
        }


        @Override
        protected List<CurrentJob> doInBackground(Void... voids) {
            // The query takes no argument, so which rows are returned is decided inside the DAO,
            // not here.
            return mAsyncTaskDao.getAllCurrentJobsByUserId();
        }

    }

    /**
     * Shared between calls; a failed or interrupted fetch prints the trace and returns whatever
     * this held before, null on the first call.
     */
    private List<CurrentJob> mlist;

    public List<CurrentJob> getAllCurrentJobsByUserId(){

        try {
            mlist = new retrieveAsyncTask(mCurrentJobDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return  mlist;
    }
}
