/*
 * Keeps profile pictures through a ProfilePictureDao taken from the shared UserInfoRoomDatabase,
 * and runs each DAO call except the count in its own AsyncTask. The insert and both getters call
 * get() on their task, so they block the calling thread until the background work finishes.
 * deleteProfilePicture starts its task and returns at once. Both getters run the same DAO query
 * and store the result in a field before returning it. The LiveData list of all pictures is
 * fetched once, in the constructor.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ProfilePictureDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.ProfilePicture;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ProfilePictureRepository {

    private ProfilePictureDao mProfilePictureDao;
    /**
     * Fetched once in the constructor; every call to getAllProfilePictures hands back this same
     * LiveData instance.
     */
    private LiveData<List<ProfilePicture>> mProfilePicturesList;
    /**
     * Last result of getProfilePictureByUserId; it is kept between calls, so a call whose task
     * fails returns this earlier value.
     */
    private ProfilePicture userProfilePicture;
    private ProfilePicture profilePicture;


    public ProfilePictureRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mProfilePictureDao = db.profilePictureDao();
        mProfilePicturesList = mProfilePictureDao.getAllProfilePictures();
    }

    LiveData<List<ProfilePicture>> getAllProfilePictures() {
        return mProfilePicturesList;
    }


    // Blocks until the background insert finishes and returns the new row id, or null on failure.
    public Long insert(ProfilePicture profilePicture) {
        Long lastId = null;
        try {
            // execute() queues the task on AsyncTask's default serial executor, and get() waits
            // for its Long; an exception thrown by the DAO arrives here wrapped in
            // ExecutionException.
            lastId = new insertAsyncTask(mProfilePictureDao).execute(profilePicture).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return lastId;
    }

    public ProfilePicture getProfilePicture()
    {
        try {
            // If get() throws, the field is not reassigned, so a failed call returns the picture
            // read last time, or null if none has been read yet.
            profilePicture = new RetrieveAsyncTask(mProfilePictureDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return profilePicture;
    }

        /**
         * Runs the same getUserProfilePicture query as getProfilePicture, but caches into its own
         * field, so after a failure the two getters can return different objects.
         */
        public ProfilePicture getProfilePictureByUserId()
        {
        try {
            userProfilePicture = new RetrieveAsyncTask(mProfilePictureDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return userProfilePicture;
    }

    /**
     * Calls the DAO directly on the calling thread; no AsyncTask is used here, unlike every other
     * public method in this class.
     */
    public int getProfilePictureCount()
    {
        return mProfilePictureDao.getProfilePictureCount();
    }

        public void deleteProfilePicture() {
        // Returns before the rows are removed. A blocking read started afterwards with execute()
        // queues behind this task on the serial executor, so that read sees the deletion.
        new deleteAsyncTask(mProfilePictureDao).execute();
    }

    /**
     * Background read shared by both picture getters; it takes no parameters and returns the DAO
     * result as is.
     */
    private static class RetrieveAsyncTask extends AsyncTask<Void, Void, ProfilePicture> {

        private ProfilePictureDao mAsyncTaskDao;

        RetrieveAsyncTask(ProfilePictureDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected ProfilePicture doInBackground(final Void... params) {
            return mAsyncTaskDao.getUserProfilePicture();
        }
    }
    /**
     * Only params[0] reaches the DAO, so any extra pictures passed to execute() are ignored.
     */
    private static class insertAsyncTask extends AsyncTask<ProfilePicture, Void, Long> {

        private ProfilePictureDao mAsyncTaskDao;

        insertAsyncTask(ProfilePictureDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final ProfilePicture... params) {
            return mAsyncTaskDao.insertProfilePicture(params[0]);
        }


    }

        private static class updateAsyncTask extends AsyncTask<ProfilePicture, Void, Void> {

        private ProfilePictureDao mAsyncTaskDao;

        updateAsyncTask(ProfilePictureDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final ProfilePicture... params) {
            mAsyncTaskDao.updateProfilePicture(params[0]);
            return null;
        }
            }
        /**
         * Clears every stored picture through deleteAllProfilePictures, so deleteProfilePicture
         * needs no argument.
         */
        private static class deleteAsyncTask extends AsyncTask<Void, Void, Void> {

        private ProfilePictureDao mAsyncTaskDao;

        deleteAsyncTask(ProfilePictureDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAllProfilePictures();
            return null;
        }
            }
}
