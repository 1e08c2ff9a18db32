/*
 * Wraps the award DAO so callers can read, insert, update and delete Award rows off the main
 * thread. Each write or one-shot read builds a new static AsyncTask that holds only the DAO, so no
 * task keeps a reference to the repository. Insert and the list read wait on their task with get()
 * and return its result, while update and delete return at once; since AsyncTask.execute runs
 * tasks one after another by default, a later update still follows an earlier insert.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.AwardDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Award;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class AwardRepository {

    private AwardDao mAwardDao;
    /**
     * Observable list fetched once in the constructor; Room keeps it current, and getAllAwards
     * returns this same LiveData on every call.
     */
    private LiveData<List<Award>> mAwardsList;
    private Context mContext;

    private static class updateAsyncTask extends AsyncTask<Award, Void, Void> {

        private AwardDao mAsyncTaskDao;

        updateAsyncTask(AwardDao mAwardDao) {
            mAsyncTaskDao = mAwardDao;
        }

        @Override
        protected Void doInBackground(final Award... params) {

            // Only the first argument is written; any further awards passed to execute are
            // ignored.
            mAsyncTaskDao.updateAward(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<Award, Void, Void> {

        private AwardDao mAsyncTaskDao;

        deleteAsyncTask(AwardDao mAwardDao) {
            mAsyncTaskDao = mAwardDao;
        }

        @Override
        protected Void doInBackground(final Award... params) {
            mAsyncTaskDao.deleteAward(params[0]);
            return null;
        }
    }


    private static class insertAsyncTask extends AsyncTask<Award, Void, Long> {

        private AwardDao mAsyncTaskDao;

        insertAsyncTask(AwardDao mAwardDao) {
            mAsyncTaskDao = mAwardDao;
        }

        @Override
        protected Long doInBackground(final Award... params) {
           return mAsyncTaskDao.insertAward(params[0]);
        }
    }

    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<Award>> {

        private AwardDao mAsyncTaskDao;

        retrieveAsyncTask(AwardDao mAwardDao) {
            mAsyncTaskDao = mAwardDao;
        }


        @Override
        protected List<Award> doInBackground(Void... voids) {
            return mAsyncTaskDao.getAllAwardsByUserId();
        }

    }

    /**
     * Overwritten on each call; if the task fails or is interrupted, the exception is printed and
     * the previous list is returned, or null before any successful read.
     */
    private List<Award> mlist;

    public List<Award> getAllAwardsByUserId(){

        try {
            mlist = new retrieveAsyncTask(mAwardDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return  mlist;
    }


    public AwardRepository(Context context) {

        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(context);
        mContext = context;
        mAwardDao = db.awardDao();
        mAwardsList = mAwardDao.getAllAwards();
        Log.e("aa","a");
    }

    LiveData<List<Award>> getAllAwards() {
        return mAwardsList;
    }

    /**
     * Blocks the calling thread until the insert finishes and returns the Long the DAO's insert
     * yields; failures reach the caller as the checked exceptions rather than being caught.
     */
    public Long insertAward(Award award) throws ExecutionException, InterruptedException {

        return new insertAsyncTask(mAwardDao).execute(award).get();
    }
    public void updateAward(Award award){
        new updateAsyncTask(mAwardDao).execute(award);
    }

    public void deleteAward(Award award){
        new deleteAsyncTask(mAwardDao).execute(award);
    }
}
