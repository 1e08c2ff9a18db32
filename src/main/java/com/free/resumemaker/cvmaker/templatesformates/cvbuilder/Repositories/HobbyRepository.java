/*
 * Wraps the hobby DAO from the Room database so callers can add, change, remove and list hobby
 * rows without touching the database on their own thread. The DAO and its LiveData list are taken
 * once in the constructor and reused. Each write or read is handed to a fresh single-use
 * AsyncTask; insert and the by-user read then wait on get() for the answer, whereas update, delete
 * and delete-all return immediately and report nothing back.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.HobbyDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class HobbyRepository {
    /**
     * Last list returned by getAllHobbysByUserId; a failed read leaves it unchanged, so the method
     * can return an older list or null.
     */
    private List<Hobby> mlist;
    private HobbyDao mHobbyDao;
    private LiveData<List<Hobby>> mHobbysList;

    public HobbyRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mHobbyDao = db.hobbyDao();
        // One LiveData is created here and shared by all callers of getAllHobbys.
        mHobbysList = mHobbyDao.getAllHobbys();

    }

    // Observed LiveData will notify the observer when the data has changed.

    LiveData<List<Hobby>> getAllHobbys() {

        return mHobbysList;
    }

    public Long insertHobby(Hobby hobby) throws ExecutionException, InterruptedException {
        // Blocks until the insert has run in the background and returns the DAO's Long; failures
        // inside the DAO come out as ExecutionException.
        return new insertAsyncTask(mHobbyDao).execute(hobby).get();
    }

    public void updateHobby(Hobby hobby) {
        new updateAsyncTask(mHobbyDao).execute(hobby);
    }

    public void deleteHobby(Hobby hobby) {
        // Fire-and-forget: the caller gets no signal when or whether the row was removed.
        new deleteAsyncTask(mHobbyDao).execute(hobby);
    }

    public void deleteAllHobbies() {
        new deleteAllAsyncTask(mHobbyDao).execute();
    }

    /* * By UserId */
    public List<Hobby> getAllHobbysByUserId() {

        try {
            // Both exceptions are only printed, so the caller cannot tell a failed read from a
            // repeat of the last result.
            this.mlist = new retrieveAsyncTask(mHobbyDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * A new task object is built per call because an AsyncTask instance can be executed only once.
     */
    private static class insertAsyncTask extends AsyncTask<Hobby, Void, Long> {
        private HobbyDao mAsyncTaskDao;
        insertAsyncTask(HobbyDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final Hobby... params) {
            // Uses params[0] alone; the public method always supplies one Hobby.
            return mAsyncTaskDao.insertHobby(params[0]);
        }
    }

    private static class updateAsyncTask extends AsyncTask< Hobby, Void, Void> {
        private HobbyDao mAsyncTaskDao;
        updateAsyncTask(HobbyDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Hobby... params) {
            mAsyncTaskDao.updateHobby(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<Hobby, Void, Void> {
        private HobbyDao mAsyncTaskDao;
        deleteAsyncTask(HobbyDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Hobby... params) {
            mAsyncTaskDao.deleteHobby(params[0]);
            return null;
        }
    }

    private static class deleteAllAsyncTask extends AsyncTask<Void, Void, Void> {
        private HobbyDao mAsyncTaskDao;
        deleteAllAsyncTask(HobbyDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAllHobbys();
            return null;
        }
    }


    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<Hobby>> {
        private HobbyDao asyncTaskDao;
        retrieveAsyncTask(HobbyDao dao) {
            asyncTaskDao = dao;
        }

        @Override
        protected List<Hobby> doInBackground(final Void... params) {
            // No user value is passed in, so the user filter must live in the DAO query.
            return asyncTaskDao.getAllHobbysByUserId();
        }
    }
}
