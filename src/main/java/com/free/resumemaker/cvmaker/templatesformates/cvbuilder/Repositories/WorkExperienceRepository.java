/*
 * Wraps a DAO for work experience records so callers can insert, update, delete and list them
 * through background AsyncTasks. The constructor gets the database from the context, takes its DAO
 * and captures the DAO's LiveData list once. Each operation then builds a fresh task that holds
 * that DAO. Insert and the user-id list block the caller with get() until the task finishes, while
 * update and delete return at once.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.WorkExperienceDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class WorkExperienceRepository {

    private WorkExperienceDao mWorkExperienceDao;
    private LiveData<List<WorkExperience>> mWorkExperiencesList;
    private List<WorkExperience> mlist;

    public WorkExperienceRepository(Context context){
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(context);
        mWorkExperienceDao = db.workExperienceDao();
        // Fetched once here, so every caller of getAllWorkExperiences receives this same LiveData
        // instance.
        mWorkExperiencesList = mWorkExperienceDao.getAllWorkExperiences();
    }


    LiveData<List<WorkExperience>> getAllWorkExperiences() {
        return mWorkExperiencesList;
    }


    public Long insertWorkExperience(WorkExperience mWorkExperience) throws ExecutionException, InterruptedException {
        // get() blocks the calling thread until doInBackground returns the DAO's Long. A failure
        // there surfaces as ExecutionException and an interrupt as InterruptedException.
        return new insertAsyncTask(mWorkExperienceDao).execute(mWorkExperience).get();
    }


    public void updateWorkExperience(WorkExperience mWorkExperience){
        // Returns before the update runs, so the caller gets no completion or error signal.
        new updateAsyncTask(mWorkExperienceDao).execute(mWorkExperience);
    }

    public void deleteWorkExperience(WorkExperience mWorkExperience){
        new deleteAsyncTask(mWorkExperienceDao).execute(mWorkExperience);
    }

    public List<WorkExperience> getAllWorkExperiencesByUserId(){
        try {
            // If get() throws, the trace is printed and mlist keeps whatever it last held, which
            // is null before any successful call.
            mlist = new retrieveAsyncTask(mWorkExperienceDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    /**
     * Static nested tasks receive the DAO through the constructor instead of reaching into the
     * repository.
     */
    private static class insertAsyncTask extends AsyncTask<WorkExperience, Void, Long> {

        private WorkExperienceDao mAsyncTaskDao;

        insertAsyncTask(WorkExperienceDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final WorkExperience... params) {
            // Only params[0] is used, so any extra arguments passed to execute are ignored.
            return mAsyncTaskDao.insertWorkExperience(params[0]);
        }

    }

    private static class updateAsyncTask extends AsyncTask<WorkExperience, Void, Void>{

        private WorkExperienceDao mAsyncTaskDao;

        updateAsyncTask(WorkExperienceDao dao){
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(WorkExperience... params){
            mAsyncTaskDao.updateWorkExperience(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<WorkExperience, Void, Void>{

        private WorkExperienceDao mAsyncTaskDao;

        deleteAsyncTask(WorkExperienceDao dao){
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(WorkExperience... params){
            mAsyncTaskDao.deleteWorkExperience(params[0]);
            return null;
        }
    }

    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<WorkExperience>>{

        private WorkExperienceDao mAsyncTaskDao;

        retrieveAsyncTask(WorkExperienceDao dao){
            mAsyncTaskDao = dao;
        }

        @Override
        protected List<WorkExperience> doInBackground(Void... params){
            // Takes no arguments, so the DAO query receives no user id from here.
            return mAsyncTaskDao.getAllWorkExperiencesByUserId();
        }
    }
}
