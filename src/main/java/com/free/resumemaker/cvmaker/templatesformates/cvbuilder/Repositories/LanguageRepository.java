/*
 * Lets the app store and fetch language rows through the Room DAO while keeping the database calls
 * on a background thread. The DAO is looked up once in the constructor and then shared by small
 * static AsyncTask classes, each running one DAO call. Insert and the by-user read wait on get()
 * and hand a value back; update, delete and delete-all return as soon as their task is queued.
 * Tasks queued through execute() run one at a time, in order.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.LanguageDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class LanguageRepository {
    /**
     * Stores the result of the last successful by-user read; after a failure the method returns
     * this older value, or null before any success.
     */
    private List<Language> mlist;
    private LanguageDao mLanguageDao;
    private LiveData<List<Language>> mLanguagesList;

    public LanguageRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mLanguageDao = db.languageDao();
        mLanguagesList = mLanguageDao.getAllLanguages();

    }

    public Long insertLanguage(Language language) throws ExecutionException, InterruptedException {
        // Waits for the background insert and returns the DAO's Long; an exception inside the DAO
        // is rethrown wrapped in ExecutionException.
        return new insertAsyncTask(mLanguageDao).execute(language).get();
    }

    public void updateLanguage(Language language) {
        // The call only starts the task; no result, error or completion reaches the caller.
        new updateAsyncTask(mLanguageDao).execute(language);
    }

    public void deleteLanguage(Language language) {
        new deleteAsyncTask(mLanguageDao).execute(language);
    }

    public void deleteAllLanguage() {
        // Clears through the DAO in the background; a read started afterwards runs after it
        // because tasks run in start order.
        new deleteAllAsyncTask(mLanguageDao).execute();
    }

    /* * By UserId */
    public List<Language> getAllLanguagesByUserId() {

        try {
            // The caller blocks here; if the wait is interrupted or the DAO throws, the trace is
            // printed and mlist stays as it was.
            this.mlist = new retrieveAsyncTask(mLanguageDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return mlist;
    }

    /**
     * Each call creates a new task since one AsyncTask object can run only once.
     */
    private static class insertAsyncTask extends AsyncTask<Language, Void, Long> {
        private LanguageDao mAsyncTaskDao;
        insertAsyncTask(LanguageDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final Language... params) {
            // Reads just params[0]; insertLanguage passes one Language.
            return mAsyncTaskDao.insertLanguage(params[0]);
        }
    }

    private static class updateAsyncTask extends AsyncTask< Language, Void, Void> {
        private LanguageDao mAsyncTaskDao;
        updateAsyncTask(LanguageDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Language... params) {
            mAsyncTaskDao.updateLanguage(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<Language, Void, Void> {
        private LanguageDao mAsyncTaskDao;
        deleteAsyncTask(LanguageDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Language... params) {
            mAsyncTaskDao.deleteLanguage(params[0]);
            return null;
        }
    }

    private static class deleteAllAsyncTask extends AsyncTask<Void, Void, Void> {
        private LanguageDao mAsyncTaskDao;
        deleteAllAsyncTask(LanguageDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAllLanguages();
            return null;
        }
    }


    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<Language>> {
        private LanguageDao asyncTaskDao;
        retrieveAsyncTask(LanguageDao dao) {
            asyncTaskDao = dao;
        }

        @Override
        protected List<Language> doInBackground(final Void... params) {
            // Takes no user argument, so the DAO query decides which rows belong to the user.
            return asyncTaskDao.getAllLanguagesByUserId();
        }
    }
}
