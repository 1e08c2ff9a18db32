/*
 * Gives callers access to Certificate rows through the certificate DAO, running each write and the
 * one-shot list read on an AsyncTask. The constructor opens the shared database and takes an
 * observable certificate list once; every other method creates a fresh task carrying just the DAO.
 * insertCertificate and getAllCertificatesByUserId block on get() for a result, whereas update and
 * delete are queued without waiting, running after earlier tasks because execute uses a serial
 * executor by default.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.CertificateDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Certificate;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class CertificateRepository {

    private CertificateDao mCertificateDao;
    private LiveData<List<Certificate>> mCertificatesList;

    public CertificateRepository(Context context) {

        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(context);
        mCertificateDao = db.certificateDao();
        // Held for the repository's lifetime; getAllCertificates hands back this same object
        // rather than querying again.
        mCertificatesList = mCertificateDao.getAllCertificates();

    }

    LiveData<List<Certificate>> getAllCertificates() {
        return mCertificatesList;
    }

    public Long insertCertificate(Certificate certificate) throws ExecutionException, InterruptedException {
        // get() waits for the background insert, so the returned Long is ready on return;
        // interruption or a DAO failure propagates to the caller.
        return new insertAsyncTask(mCertificateDao).execute(certificate).get();
    }

    public void updateCertificate(Certificate certificate){
        // Returns before the update runs; only work queued afterwards on the same executor, such
        // as the blocking read, is sure to see the change.
        new updateAsyncTask(mCertificateDao).execute(certificate);
    }

    public void deleteCertificate(Certificate certificate){
        new deleteAsyncTask(mCertificateDao).execute(certificate);
    }

    private static class updateAsyncTask extends AsyncTask<Certificate, Void, Void> {

        private CertificateDao mAsyncTaskDao;

        updateAsyncTask(CertificateDao mCertificateDao) {
            mAsyncTaskDao = mCertificateDao;
        }

        @Override
        protected Void doInBackground(final Certificate... params) {

            mAsyncTaskDao.updateCertificate(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<Certificate, Void, Void> {

        private CertificateDao mAsyncTaskDao;

        deleteAsyncTask(CertificateDao mCertificateDao) {
            mAsyncTaskDao = mCertificateDao;
        }

        @Override
        protected Void doInBackground(final Certificate... params) {
            mAsyncTaskDao.deleteCertificate(params[0]);
            return null;
        }
    }


    private static class insertAsyncTask extends AsyncTask<Certificate, Void, Long> {

        private CertificateDao mAsyncTaskDao;

        insertAsyncTask(CertificateDao mCertificateDao) {
            mAsyncTaskDao = mCertificateDao;
        }

        @Override
        protected Long doInBackground(final Certificate... params) {
            // The task passes the DAO's Long straight through as its result, which get() in
            // insertCertificate then returns.
            return mAsyncTaskDao.insertCertificate(params[0]);
        }
    }

    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<Certificate>> {

        private CertificateDao mAsyncTaskDao;

        retrieveAsyncTask(CertificateDao mCertificateDao) {
            mAsyncTaskDao = mCertificateDao;
        }


        @Override
        protected List<Certificate> doInBackground(Void... voids) {
            return mAsyncTaskDao.getAllCertificatesByUserId();
        }

    }

    /**
     * Last fetched list; on an exception the catch blocks leave it unchanged, so a failed fetch
     * returns the earlier result, or null.
     */
    private List<Certificate> mlist;

    public List<Certificate> getAllCertificatesByUserId(){

        try {
            mlist = new retrieveAsyncTask(mCertificateDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return  mlist;
    }
}
