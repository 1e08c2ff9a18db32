/*
 * Stores the user's summary through a SummaryDao from the shared UserInfoRoomDatabase. insert
 * clears all stored summaries before adding the new one, in a single background task. insert and
 * both getters block on get() until their AsyncTask finishes, and print the stack trace on failure
 * instead of throwing. Both getters run the same getUserSummary query and cache the result in a
 * field. deleteSummary queues its task and returns at once, and the count calls the DAO on the
 * caller's thread.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.SummaryDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class SummaryRepository {

    private SummaryDao mSummaryDao;
    /**
     * Fetched once when the repository is built; getAllSummarys returns this instance unchanged.
     */
    private LiveData<List<Summary>> mSummarysList;
    /**
     * Result of the last getSummaryByUserId call; a failed call leaves it untouched, so the older
     * summary, or null, is returned.
     */
    private Summary userSummary;
    /**
     * Cache used only by getSummary, separate from userSummary, so each getter keeps its own last
     * value.
     */
    private Summary summary;


    public SummaryRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mSummaryDao = db.summaryDao();
        mSummarysList = mSummaryDao.getAllSummarys();
    }

    LiveData<List<Summary>> getAllSummarys() {
        return mSummarysList;
    }


    // Replaces any stored summary; blocks until done and returns the new row id, or null on failure.
    public Long insert(Summary summary) {
        Long lastId = null;
        try {
            // Both the clear and the insert run inside this one task, so get() returns only after
            // the old rows are deleted and the new one is written.
            lastId = new insertAsyncTask(mSummaryDao).execute(summary).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return lastId;
    }

    public Summary getSummary()
    {
        try {
            // Waits for getUserSummary on the background thread; the result is kept in the summary
            // field before it is returned.
            summary = new SummaryRepository.RetrieveAsyncTask(mSummaryDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return summary;
    }

    /**
     * Same query as getSummary; only the field used for caching differs.
     */
    public Summary getSummaryByUserId()
    {
        try {
            userSummary = new RetrieveAsyncTask(mSummaryDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return userSummary;
    }

    public int getSummaryCount(String query)
    {
        // Executes on the calling thread with no AsyncTask, unlike every other DAO access in this
        // class.
        return mSummaryDao.getSummaryCount();
    }

    public void deleteSummary(Summary summary) {
        // Removes only the given summary, asynchronously; the caller gets no result or error back.
        new SummaryRepository.deleteAsyncTask(mSummaryDao).execute(summary);
    }

    private static class RetrieveAsyncTask extends AsyncTask<Void, Void, Summary> {

        private SummaryDao mAsyncTaskDao;

        RetrieveAsyncTask(SummaryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Summary doInBackground(final Void... params) {
            return mAsyncTaskDao.getUserSummary();
        }
    }


    private static class insertAsyncTask extends AsyncTask<Summary, Void, Long> {

        private SummaryDao mAsyncTaskDao;

        insertAsyncTask(SummaryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final Summary... params) {
            // The clear runs first, so the insert that follows lands in an emptied table;
            // insertSummary's Long id is the task's result.
            mAsyncTaskDao.deleteAllSummarys();
            return mAsyncTaskDao.insertSummary(params[0]);
        }

    }

        private static class updateAsyncTask extends AsyncTask<Summary, Void, Void> {

        private SummaryDao mAsyncTaskDao;

        updateAsyncTask(SummaryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Summary... params) {
            mAsyncTaskDao.updateSummary(params[0]);
            return null;
        }
            }
        /**
         * Deletes the Summary passed as params[0] through the DAO's deleteSummary.
         */
        private static class deleteAsyncTask extends AsyncTask<Summary, Void, Void> {

        private SummaryDao mAsyncTaskDao;

        deleteAsyncTask(SummaryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Summary... params) {
            mAsyncTaskDao.deleteSummary(params[0]);
            return null;
        }
            }
}
