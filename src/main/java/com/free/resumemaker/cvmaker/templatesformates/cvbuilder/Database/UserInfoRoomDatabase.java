/*
 * Room database that stores the resume sections as tables, one per entity class in the annotation,
 * and hands out one DAO per entity. getDatabase builds a single shared instance on first use with
 * double-checked locking, and later calls return that same object. Callers get a DAO from the
 * instance and run their queries through it.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.AwardDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.CertificateDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.CurrentJobDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.EducationInfoDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.FunctionalAreaDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.HobbyDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.IndustryDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.LanguageDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.PreferredJobDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ProfilePictureDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ProjectDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ReferenceDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.SkillDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.SummaryDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.UserInformationDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.WorkExperienceDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Award;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Certificate;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.CurrentJob;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.FunctionalArea;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Industry;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.PreferredJob;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.ProfilePicture;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Project;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Reference;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;

/**
 * Each listed class becomes a table. Changing any entity's columns needs a higher version number.
 * Because the builder uses fallbackToDestructiveMigration and defines no migrations, a version
 * change makes Room drop and recreate the tables, which erases the saved data.
 */
@Database(entities = {
        Award.class, Certificate.class, CurrentJob.class, EducationInfo.class, FunctionalArea.class,
        Industry.class, Language.class, PreferredJob.class, Project.class, Reference.class, Skill.class,
        Summary.class, UserInformation.class, WorkExperience.class, Hobby.class, ProfilePicture.class}, version = 2)
public abstract class UserInfoRoomDatabase extends RoomDatabase
{
    // The field is volatile so that a thread reading it outside the lock sees a fully built
    // database and never a partly built one.
    private static volatile UserInfoRoomDatabase userInfoRoomDatabase;

    public static UserInfoRoomDatabase getDatabase(final Context context)
    {
        // Fast path: once the instance exists, callers return it without taking the lock.
        if (userInfoRoomDatabase == null)
        {
            synchronized (UserInfoRoomDatabase.class)
            {
                // The check is repeated inside the lock. Two threads can both pass the outer
                // check, and without this second check the later one would build a second database
                // over the same file.
                if (userInfoRoomDatabase == null)
                {
                    // The application context is used so the singleton does not keep the caller's
                    // activity alive. All instances share the file name
                    // "user_information_database".
                    userInfoRoomDatabase =
                            Room.databaseBuilder(context.getApplicationContext(),
                                    UserInfoRoomDatabase.class, "user_information_database")
                                    .fallbackToDestructiveMigration()
                                    .build();
                }
            }
        }
        return userInfoRoomDatabase;
    }

    // Room generates the bodies of these abstract DAO accessors. There is one accessor for each of
    // the 16 entities.
    public abstract AwardDao awardDao();

    public abstract CertificateDao certificateDao();

    public abstract CurrentJobDao currentJobDao();

    public abstract EducationInfoDao educationInfoDao();

    public abstract FunctionalAreaDao functionalAreaDao();

    public abstract IndustryDao industryDao();

    public abstract LanguageDao languageDao();

    public abstract PreferredJobDao preferredJobDao();

    public abstract ProjectDao projectDao();

    public abstract ReferenceDao referenceDao();

    public abstract SkillDao skillDao();

    public abstract SummaryDao summaryDao();

    public abstract UserInformationDao userInformationDao();

    public abstract WorkExperienceDao workExperienceDao();

    public abstract HobbyDao hobbyDao();

    public abstract ProfilePictureDao profilePictureDao();


}
