/*
 * Moves EducationInfo persistence onto background AsyncTasks while keeping the calling API simple.
 * The constructor fetches the DAO and an observable list from the shared database; after that,
 * insert and the list read wait for their task's result, while update and delete are posted and
 * return. Tasks run one at a time in submission order under AsyncTask's default executor, so a
 * queued delete cannot overtake an earlier insert.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.EducationInfoDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class EducationInfoRepository {

    private EducationInfoDao mEducationInfoDao;
    /**
     * The same LiveData instance is returned for every getAllEducationInfos call; observers see
     * Room's updates without querying again.
     */
    private LiveData<List<EducationInfo>> mEducationInfosList;

    public EducationInfoRepository(Context context) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(context);
        mEducationInfoDao = db.educationInfoDao();
        mEducationInfosList = mEducationInfoDao.getAllEducationInfos();
    }

    LiveData<List<EducationInfo>> getAllEducationInfos() {
        return mEducationInfosList;
    }

    public Long insertEducationInfo(EducationInfo educationInfo) throws ExecutionException, InterruptedException {
        // Returns the Long from the DAO's insert after waiting on the task; ExecutionException
        // wraps any error thrown in the background.
        return new insertAsyncTask(mEducationInfoDao).execute(educationInfo).get();
    }

    public void updateEducationInfo(EducationInfo educationInfo){
        new updateAsyncTask(mEducationInfoDao).execute(educationInfo);
    }

    public void deleteEducationInfo(EducationInfo educationInfo){
        // Queued without waiting, so the row may still exist when this method returns.
        new deleteAsyncTask(mEducationInfoDao).execute(educationInfo);
    }

    private static class updateAsyncTask extends AsyncTask<EducationInfo, Void, Void> {

        private EducationInfoDao mAsyncTaskDao;

        updateAsyncTask(EducationInfoDao mEducationInfoDao) {
            mAsyncTaskDao = mEducationInfoDao;
        }

        @Override
        protected Void doInBackground(final EducationInfo... params) {

            mAsyncTaskDao.updateEducationInfo(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<EducationInfo, Void, Void> {

        private EducationInfoDao mAsyncTaskDao;

        deleteAsyncTask(EducationInfoDao mEducationInfoDao) {
            mAsyncTaskDao = mEducationInfoDao;
        }

        @Override
        protected Void doInBackground(final EducationInfo... params) {
            mAsyncTaskDao.deleteEducationInfo(params[0]);
            return null;
        }
    }


    private static class insertAsyncTask extends AsyncTask<EducationInfo, Void, Long> {

        private EducationInfoDao mAsyncTaskDao;

        insertAsyncTask(EducationInfoDao mEducationInfoDao) {
            mAsyncTaskDao = mEducationInfoDao;
        }

        @Override
        protected Long doInBackground(final EducationInfo... params) {
            return mAsyncTaskDao.insertEducationInfo(params[0]);
        }
    }


    /**
     * Takes no input and returns the DAO's list; getAllEducationInfoByUserId waits on it through
     * get().
     */
    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<EducationInfo>> {

        private EducationInfoDao mAsyncTaskDao;

        retrieveAsyncTask(EducationInfoDao mEducationInfoDao) {
            mAsyncTaskDao = mEducationInfoDao;
        }


        @Override
        protected List<EducationInfo> doInBackground(Void... voids) {
            return mAsyncTaskDao.getAllEducationInfosByUserId();
        }

    }

    /**
     * Package-private and reused: each call replaces it, but when get() throws, the old list, or
     * null, is returned.
     */
    List<EducationInfo> educationInfoList;

    /**
     * Blocks until the background query completes; errors are printed rather than thrown, so a
     * null result is possible.
     */
    public List<EducationInfo> getAllEducationInfoByUserId(){

        try {
            educationInfoList = new retrieveAsyncTask(mEducationInfoDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return  educationInfoList;
    }
}
