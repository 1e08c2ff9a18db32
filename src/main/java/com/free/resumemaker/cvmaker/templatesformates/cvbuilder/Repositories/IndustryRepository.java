/*
 * Serves industry rows to the app by pairing the Room DAO with single-use AsyncTasks, one task
 * class per operation. The constructor reads the DAO and its observable list once, and the methods
 * share them afterwards. Inserting and reading by user run in the background but make the caller
 * wait on get() until the result arrives; updating, deleting one row and deleting all rows only
 * start their task. Tasks started through execute() go to AsyncTask's default serial executor, so
 * they run one after another in the order they were started.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.IndustryDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Industry;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class IndustryRepository {
    /**
     * Cache of the most recent by-user read, returned again whenever a later read throws; it
     * starts as null.
     */
    private List<Industry> mlist;
    private IndustryDao mIndustryDao;
    private LiveData<List<Industry>> mIndustrysList;

    public IndustryRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mIndustryDao = db.industryDao();
        // Created once, so the LiveData handed out by getAllIndustrys is the same object on every
        // call.
        mIndustrysList = mIndustryDao.getAllIndustrys();

    }

    // Observed LiveData will notify the observer when the data has changed.

    LiveData<List<Industry>> getAllIndustrys() {

        return mIndustrysList;
    }

    public Long insertIndustry(Industry industry) throws ExecutionException, InterruptedException {
        // The returned Long is whatever insertIndustry in the DAO yields, obtained by waiting on
        // the task's get().
        return new insertAsyncTask(mIndustryDao).execute(industry).get();
    }

    public void updateIndustry(Industry industry) {
        // Because tasks run in start order, an update started before a by-user read is applied
        // before that read runs.
        new updateAsyncTask(mIndustryDao).execute(industry);
    }

    public void deleteIndustry(Industry industry) {
        new deleteAsyncTask(mIndustryDao).execute(industry);
    }

    public void deleteAllIndustry() {
        // No argument is passed to execute(); the DAO call clears the rows on its own.
        new deleteAllAsyncTask(mIndustryDao).execute();
    }

    /* * By UserId */
    public List<Industry> getAllIndustrysByUserId() {

        try {
            // get() holds the calling thread until the list is ready; on an exception the field
            // keeps its earlier value.
            this.mlist = new retrieveAsyncTask(mIndustryDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * Declared static so no task keeps the repository alive while it waits in the queue.
     */
    private static class insertAsyncTask extends AsyncTask<Industry, Void, Long> {
        private IndustryDao mAsyncTaskDao;
        insertAsyncTask(IndustryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final Industry... params) {
            // Only the first Industry is inserted; insertIndustry passes a single one.
            return mAsyncTaskDao.insertIndustry(params[0]);
        }
    }

    private static class updateAsyncTask extends AsyncTask< Industry, Void, Void> {
        private IndustryDao mAsyncTaskDao;
        updateAsyncTask(IndustryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Industry... params) {
            mAsyncTaskDao.updateIndustry(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<Industry, Void, Void> {
        private IndustryDao mAsyncTaskDao;
        deleteAsyncTask(IndustryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Industry... params) {
            mAsyncTaskDao.deleteIndustry(params[0]);
            return null;
        }
    }

    private static class deleteAllAsyncTask extends AsyncTask<Void, Void, Void> {
        private IndustryDao mAsyncTaskDao;
        deleteAllAsyncTask(IndustryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAllIndustrys();
            return null;
        }
    }


    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<Industry>> {
        private IndustryDao asyncTaskDao;
        retrieveAsyncTask(IndustryDao dao) {
            asyncTaskDao = dao;
        }

        @Override
        protected List<Industry> doInBackground(final Void... params) {
            // Runs with no parameters, leaving any per-user selection to the DAO.
            return asyncTaskDao.getAllIndustrysByUserId();
        }
    }
}
