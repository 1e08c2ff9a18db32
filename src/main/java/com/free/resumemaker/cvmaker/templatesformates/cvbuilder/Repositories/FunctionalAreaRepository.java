/*
 * Gives the rest of the app one place to read and change functional-area rows through the DAO
 * taken from the Room database. The constructor fetches the DAO and its observable list once;
 * every other method wraps a single DAO call in its own small AsyncTask so the database work runs
 * off the calling thread. Insert and the by-user read block the caller on get() until a value
 * comes back, while update, delete and delete-all start their task and return at once with no
 * result or error reported.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.FunctionalAreaDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.FunctionalArea;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class FunctionalAreaRepository {
    /**
     * Holds the list from the latest by-user read and survives between calls, so a read that fails
     * returns what the previous one stored, or null if none has succeeded yet.
     */
    private List<FunctionalArea> mlist;
    private FunctionalAreaDao mFunctionalAreaDao;
    private LiveData<List<FunctionalArea>> mFunctionalAreasList;

    public FunctionalAreaRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mFunctionalAreaDao = db.functionalAreaDao();
        // Fetched once here, so every call to the getter below returns this same LiveData instance
        // rather than a new query.
        mFunctionalAreasList = mFunctionalAreaDao.getAllFunctionalAreas();

    }

    // Observed LiveData will notify the observer when the data has changed.

    LiveData<List<FunctionalArea>> getAllFunctionalAreas() {

        return mFunctionalAreasList;
    }

    public Long insertFunctionalArea(FunctionalArea functionalArea) throws ExecutionException, InterruptedException {
        // get() waits for the background insert, so the caller receives the DAO's Long; a DAO
        // exception arrives as ExecutionException, and an interrupt during the wait as
        // InterruptedException.
        return new insertAsyncTask(mFunctionalAreaDao).execute(functionalArea).get();
    }

    public void updateFunctionalArea(FunctionalArea functionalArea) {
        // Returns before the update has run; the default executor used by execute() runs tasks one
        // at a time in start order, so a read started later from this class runs after it.
        new updateAsyncTask(mFunctionalAreaDao).execute(functionalArea);
    }

    public void deleteFunctionalArea(FunctionalArea functionalArea) {
        new deleteAsyncTask(mFunctionalAreaDao).execute(functionalArea);
    }

    public void deleteAllFunctionalArea() {
        new deleteAllAsyncTask(mFunctionalAreaDao).execute();
    }

    /* * By UserId */
    public List<FunctionalArea> getAllFunctionalAreasByUserId() {

        try {
            // Blocks until the background read finishes; on either exception the trace is printed
            // and mlist is left as it was.
            this.mlist = new retrieveAsyncTask(mFunctionalAreaDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * Static so that a queued task holds only the DAO and no reference to the repository.
     */
    private static class insertAsyncTask extends AsyncTask<FunctionalArea, Void, Long> {
        private FunctionalAreaDao mAsyncTaskDao;
        insertAsyncTask(FunctionalAreaDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final FunctionalArea... params) {
            // Only the first argument is read; insertFunctionalArea always passes exactly one.
            return mAsyncTaskDao.insertFunctionalArea(params[0]);
        }
    }

    private static class updateAsyncTask extends AsyncTask< FunctionalArea, Void, Void> {
        private FunctionalAreaDao mAsyncTaskDao;
        updateAsyncTask(FunctionalAreaDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final FunctionalArea... params) {
            mAsyncTaskDao.updateFunctionalArea(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<FunctionalArea, Void, Void> {
        private FunctionalAreaDao mAsyncTaskDao;
        deleteAsyncTask(FunctionalAreaDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final FunctionalArea... params) {
            mAsyncTaskDao.deleteFunctionalArea(params[0]);
            return null;
        }
    }

    private static class deleteAllAsyncTask extends AsyncTask<Void, Void, Void> {
        private FunctionalAreaDao mAsyncTaskDao;
        deleteAllAsyncTask(FunctionalAreaDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... param) {
            mAsyncTaskDao.deleteAllFunctionalAreas();
            return null;
        }
    }


    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<FunctionalArea>> {
        private FunctionalAreaDao asyncTaskDao;
        retrieveAsyncTask(FunctionalAreaDao dao) {
            asyncTaskDao = dao;
        }

        @Override
        protected List<FunctionalArea> doInBackground(final Void... params) {
            // The task passes no user value, so any narrowing to one user is done by the DAO query
            // itself.
            return asyncTaskDao.getAllFunctionalAreasByUserId();
        }
    }
}
