/*
 * Wraps a UserInformationDao from the shared UserInfoRoomDatabase, with each DAO call run in its
 * own AsyncTask. insertUserInformation and getUserInformationByUserId block on get() until their
 * background work ends. updateUserInformation and deleteUserInformation queue their task and
 * return at once. Tasks run one after another on the default serial executor, so a read started
 * after a delete sees that deletion. A LiveData of all entries is fetched once, in the
 * constructor.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.UserInformationDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class UserInformationRepository {
    private UserInformationDao mUserInformationDao;
    /**
     * Created once by the DAO in the constructor and returned as is by getAllUserInformations.
     */
    private LiveData<List<UserInformation>> mUserInformationsList;
    /**
     * Last object read by getUserInformationByUserId; a failed read keeps this older value and
     * returns it.
     */
    private UserInformation userInformation;

    public UserInformationRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mUserInformationDao = db.userInformationDao();
        mUserInformationsList = mUserInformationDao.getAllUserInformations();
    }

    LiveData<List<UserInformation>> getAllUserInformations() {
        return mUserInformationsList;
    }


    // Blocks until the background insert finishes and returns the new row id.
    public Long insertUserInformation(UserInformation userInformation) throws ExecutionException, InterruptedException {
        // Errors are not caught: a DAO failure reaches the caller as ExecutionException, and an
        // interrupted wait as InterruptedException.
        return new insertAsyncTask(mUserInformationDao).execute(userInformation).get();

    }

    public void updateUserInformation(UserInformation userInformation) {
        // Returns right away; the caller is not told when the update finishes or if it fails.
        new UserInformationRepository.updateAsyncTask(mUserInformationDao).execute(userInformation);

    }

        public void deleteUserInformation() {
        // Takes no argument because the task calls deleteAllUserInformation, clearing every stored
        // entry rather than one row.
        new UserInformationRepository.deleteAsyncTask(mUserInformationDao).execute();
    }

        public UserInformation getUserInformationByUserId()
        {
        try {
            // Blocks until the background read finishes; the catch blocks only print the trace, so
            // failures fall back to the cached field.
            userInformation = new UserInformationRepository.retrieveAsyncTask(mUserInformationDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return userInformation;
    }

    /**
     * Calls the DAO's getUserInformationByUserId on the background thread and returns the single
     * result.
     */
    private static class retrieveAsyncTask extends AsyncTask<Void, Void, UserInformation> {
        private UserInformationDao mAsyncTaskDao;

        retrieveAsyncTask(UserInformationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected UserInformation doInBackground(final Void... params) {
            return mAsyncTaskDao.getUserInformationByUserId();
        }
    }

    /**
     * Only params[0] is passed to insertUserInformation; its Long id becomes the task result
     * returned by get().
     */
    private static class insertAsyncTask extends AsyncTask<UserInformation, Void, Long> {

        private UserInformationDao mAsyncTaskDao;

        insertAsyncTask(UserInformationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final UserInformation... params) {
            return mAsyncTaskDao.insertUserInformation(params[0]);
        }


    }

        /**
         * Updates the one UserInformation passed to execute() and returns no value.
         */
        private static class updateAsyncTask extends AsyncTask<UserInformation, Void, Void> {

        private UserInformationDao mAsyncTaskDao;

        updateAsyncTask(UserInformationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final UserInformation... params) {
            mAsyncTaskDao.updateUserInformation(params[0]);
            return null;
        }
            }
        private static class deleteAsyncTask extends AsyncTask<Void, Void, Void> {

        private UserInformationDao mAsyncTaskDao;

        deleteAsyncTask(UserInformationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAllUserInformation();
            return null;
        }
            }

}
