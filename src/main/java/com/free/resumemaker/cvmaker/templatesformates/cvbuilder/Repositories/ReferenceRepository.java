/*
 * Routes reference reads and writes through a ReferenceDao from the shared UserInfoRoomDatabase,
 * with each DAO call placed in a small static AsyncTask. insertReference and
 * getAllReferencesByUserId block on get() until their background task finishes. updateReference
 * and deleteReference queue their task and return at once. Because all tasks go through the
 * default serial executor, they run in the order they were started. The LiveData of all references
 * is fetched once, in the constructor, and shared by every caller.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ReferenceDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Reference;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ReferenceRepository {
    private ReferenceDao mReferenceDao;
    /**
     * The same LiveData instance is returned by getAllReferences for the whole life of this
     * repository.
     */
    private LiveData<List<Reference>> mReferencesList;
    /**
     * Holds the list from the last successful getAllReferencesByUserId call, or null if none has
     * succeeded yet.
     */
    private List<Reference> mlist;

    public ReferenceRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mReferenceDao = db.referenceDao();
        mReferencesList = mReferenceDao.getAllReferences();
    }

    LiveData<List<Reference>> getAllReferences() {
        return mReferencesList;
    }


    // Blocks until the background insert finishes and returns the new row id.
    public Long insertReference(Reference reference) throws ExecutionException, InterruptedException {
        // Exceptions are declared rather than caught, so a failed insert surfaces to the caller
        // instead of yielding a null id.
        return new insertAsyncTask(mReferenceDao).execute(reference).get();

    }

    public void updateReference(Reference reference) {
        // Returns immediately; the update runs later on the serial executor, after any task queued
        // before it.
        new ReferenceRepository.updateAsyncTask(mReferenceDao).execute(reference);

    }

        public void deleteReference(Reference reference) {
        // Asynchronous, like the update: the caller gets no signal when the row is gone.
        new ReferenceRepository.deleteAsyncTask(mReferenceDao).execute(reference);
    }

    public List<Reference> getAllReferencesByUserId()
    {
        try {
            // get() turns this background read into a blocking call. On ExecutionException or
            // InterruptedException only a trace is printed, and the previous mlist is returned.
            mlist = new ReferenceRepository.retrieveAsyncTask(mReferenceDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mlist;

    }

    /**
     * Reads the references through getAllReferencesByUserId on the background thread; it is not
     * given any parameters.
     */
    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<Reference>> {
        private ReferenceDao mAsyncTaskDao;

        retrieveAsyncTask(ReferenceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected List<Reference> doInBackground(final Void... params) {
            return mAsyncTaskDao.getAllReferencesByUserId();
        }
    }

    /**
     * Returns the Long id produced by the DAO insert, which get() in insertReference hands back to
     * the caller.
     */
    private static class insertAsyncTask extends AsyncTask<Reference, Void, Long> {

        private ReferenceDao mAsyncTaskDao;

        insertAsyncTask(ReferenceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final Reference... params) {
            return mAsyncTaskDao.insertReference(params[0]);
        }

    }


    private static class updateAsyncTask extends AsyncTask<Reference, Void, Void> {

        private ReferenceDao mAsyncTaskDao;

        updateAsyncTask(ReferenceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Reference... params) {
            mAsyncTaskDao.updateReference(params[0]);
            return null;
        }
    }
    /**
     * Deletes the single Reference passed as params[0]; any other arguments are ignored.
     */
    private static class deleteAsyncTask extends AsyncTask<Reference, Void, Void> {

        private ReferenceDao mAsyncTaskDao;

        deleteAsyncTask(ReferenceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Reference... params) {
            mAsyncTaskDao.deleteReference(params[0]);
            return null;
        }
    }

}
