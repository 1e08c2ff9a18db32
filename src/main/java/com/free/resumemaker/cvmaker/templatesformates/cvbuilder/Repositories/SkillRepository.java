/*
 * Gives callers a skill store backed by a SkillDao from the shared UserInfoRoomDatabase, running
 * each DAO call in its own AsyncTask. insertSkill and getAllSkillsByUserId wait for their task
 * with get(), so they block. updateSkill, deleteSkill and deleteAllSkill return as soon as their
 * task is queued. Tasks share the default serial executor, so, for example, calling deleteAllSkill
 * and then insertSkill clears the table before the insert runs. The LiveData of all skills is
 * obtained once, in the constructor.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.SkillDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class SkillRepository {

    private SkillDao mSkillDao;
    /**
     * Taken once from the DAO and reused; getAllSkills never queries again.
     */
    private LiveData<List<Skill>> mSkillsList;
    /**
     * Cache of the last list read by getAllSkillsByUserId; after a failed read it still holds the
     * older list, which is what gets returned.
     */
    private List<Skill> mlist;

    public SkillRepository(Context application) {
        UserInfoRoomDatabase db = UserInfoRoomDatabase.getDatabase(application);
        mSkillDao = db.skillDao();
        mSkillsList = mSkillDao.getAllSkills();
    }

    LiveData<List<Skill>> getAllSkills() {
        return mSkillsList;
    }


    // Blocks until the background insert finishes and returns the new row id.
    public Long insertSkill(Skill skill) throws ExecutionException, InterruptedException {
        // The task's failure is not swallowed: ExecutionException wraps a DAO error and is thrown
        // to the caller together with InterruptedException.
        return new insertAsyncTask(mSkillDao).execute(skill).get();

    }

    public void updateSkill(Skill skill) {
        // Fire-and-forget update; ordering relative to other calls on this repository comes only
        // from the serial executor.
        new SkillRepository.updateAsyncTask(mSkillDao).execute(skill);

    }

    public void deleteSkill(Skill skill) {
        new SkillRepository.deleteAsyncTask(mSkillDao).execute(skill);
    }

    public void deleteAllSkill() {
        // Queues removal of every skill; this differs from deleteSkill, which removes one given
        // row.
        new SkillRepository.deleteAllAsyncTask(mSkillDao).execute();
    }

    public List<Skill> getAllSkillsByUserId() {
        try {
            // Blocks while the background read runs; if get() throws, only a trace is printed and
            // mlist is left as it was.
            mlist = new SkillRepository.retrieveAsyncTask(mSkillDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mlist;

    }

    /**
     * Background read that returns getAllSkillsByUserId from the DAO without change.
     */
    private static class retrieveAsyncTask extends AsyncTask<Void, Void, List<Skill>> {
        private SkillDao mAsyncTaskDao;

        retrieveAsyncTask(SkillDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected List<Skill> doInBackground(final Void... params) {
            return mAsyncTaskDao.getAllSkillsByUserId();
        }
    }

    /**
     * Passes params[0] to insertSkill and returns its Long id; any extra arguments are unused.
     */
    private static class insertAsyncTask extends AsyncTask<Skill, Void, Long> {

        private SkillDao mAsyncTaskDao;

        insertAsyncTask(SkillDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Long doInBackground(final Skill... params) {
            return mAsyncTaskDao.insertSkill(params[0]);
        }
    }


    private static class updateAsyncTask extends AsyncTask<Skill, Void, Void> {

        private SkillDao mAsyncTaskDao;

        updateAsyncTask(SkillDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Skill... params) {
            mAsyncTaskDao.updateSkill(params[0]);
            return null;
        }
    }

    private static class deleteAsyncTask extends AsyncTask<Skill, Void, Void> {

        private SkillDao mAsyncTaskDao;

        deleteAsyncTask(SkillDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Skill... params) {
            mAsyncTaskDao.deleteSkill(params[0]);
            return null;
        }
    }


    /**
     * Takes no parameters and calls deleteAllSkills on the background thread.
     */
    private static class deleteAllAsyncTask extends AsyncTask<Void, Void, Void> {

        private SkillDao mAsyncTaskDao;

        deleteAllAsyncTask(SkillDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAllSkills();
            return null;
        }
    }

}
