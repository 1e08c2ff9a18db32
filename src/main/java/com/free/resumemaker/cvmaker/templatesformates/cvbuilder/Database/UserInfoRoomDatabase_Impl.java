/*
 * Defines a sixteen-table SQLite schema for résumé data on top of RoomDatabase, and hands out
 * sixteen DAO objects that are each created lazily. createOpenHelper wraps the schema in a
 * RoomOpenHelper callback. In that callback, createAllTables builds the tables on a fresh file,
 * dropAllTables removes them, validateMigration checks each table's shape after an upgrade, and
 * onOpen connects the open database to the invalidation tracker. createInvalidationTracker lists
 * the same sixteen tables so change notifications cover all of them, and clearAllTables empties
 * every table in one transaction. Each DAO getter builds its implementation on first use and
 * caches it in a volatile field under a lock on this database object. Because every one of these
 * places lists the tables by hand, adding or renaming a table means editing all of them together.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.AwardDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.AwardDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.CertificateDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.CertificateDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.CurrentJobDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.CurrentJobDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.EducationInfoDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.EducationInfoDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.FunctionalAreaDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.FunctionalAreaDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.HobbyDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.HobbyDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.IndustryDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.IndustryDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.LanguageDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.LanguageDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.PreferredJobDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.PreferredJobDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ProfilePictureDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ProfilePictureDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ProjectDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ProjectDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ReferenceDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.ReferenceDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.SkillDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.SkillDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.SummaryDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.SummaryDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.UserInformationDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.UserInformationDao_Impl;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.WorkExperienceDao;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.DAOs.WorkExperienceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends UserInfoRoomDatabase and supplies the hooks that RoomDatabase calls: the open helper,
 * the invalidation tracker, table clearing and one accessor per DAO.
 */
@SuppressWarnings("unchecked")
public class UserInfoRoomDatabase_Impl extends UserInfoRoomDatabase {
  /**
   * Cached AwardDao, null until awardDao() first runs. It is volatile so that a thread reading it
   * outside the lock in the getter sees a fully constructed object published by another thread.
   */
  private volatile AwardDao _awardDao;

  /**
   * Cache for certificateDao(). Like every DAO field here, it is written once under the lock and
   * read without it.
   */
  private volatile CertificateDao _certificateDao;

  /**
   * Cache for currentJobDao(). It stays null until the first call and then holds the same instance
   * for the life of this database object.
   */
  private volatile CurrentJobDao _currentJobDao;

  /**
   * Cache for educationInfoDao(), filled on first use by the same double-checked pattern.
   */
  private volatile EducationInfoDao _educationInfoDao;

  /**
   * Cache for functionalAreaDao(). It is volatile for the same unlocked-read reason as the other
   * DAO fields.
   */
  private volatile FunctionalAreaDao _functionalAreaDao;

  /**
   * Cache for industryDao(), lazily filled and never reset.
   */
  private volatile IndustryDao _industryDao;

  /**
   * Cache for languageDao(), lazily filled and never reset.
   */
  private volatile LanguageDao _languageDao;

  /**
   * Cache for preferredJobDao(), lazily filled and never reset.
   */
  private volatile PreferredJobDao _preferredJobDao;

  /**
   * Cache for projectDao(), lazily filled and never reset.
   */
  private volatile ProjectDao _projectDao;

  /**
   * Cache for referenceDao(), lazily filled and never reset.
   */
  private volatile ReferenceDao _referenceDao;

  /**
   * Cache for skillDao(), lazily filled and never reset.
   */
  private volatile SkillDao _skillDao;

  /**
   * Cache for summaryDao(), lazily filled and never reset.
   */
  private volatile SummaryDao _summaryDao;

  /**
   * Cache for userInformationDao(), lazily filled and never reset.
   */
  private volatile UserInformationDao _userInformationDao;

  /**
   * Cache for workExperienceDao(), lazily filled and never reset.
   */
  private volatile WorkExperienceDao _workExperienceDao;

  /**
   * Cache for hobbyDao(), lazily filled and never reset.
   */
  private volatile HobbyDao _hobbyDao;

  /**
   * Cache for profilePictureDao(), lazily filled and never reset.
   */
  private volatile ProfilePictureDao _profilePictureDao;

  /**
   * Room calls this once while it initializes the database. The returned helper owns the
   * connection, and every schema decision reaches SQLite through the callback built here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2. RoomOpenHelper compares this with the version stored
    // in the file, runs the configured migrations when they differ, and then calls
    // validateMigration. The two strings after the delegate are identity checks: RoomOpenHelper
    // accepts a stored identity equal to either one and throws otherwise. The first string must
    // therefore stay identical to the value that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a brand-new database file. It also runs right after dropAllTables when the schema
      // is rebuilt from scratch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table follows the same shape: an INTEGER PRIMARY KEY AUTOINCREMENT id that is NOT
        // NULL, then nullable TEXT columns ending in user_id. No table has a foreign key or index,
        // which matches the empty sets that validateMigration expects. Because of AUTOINCREMENT,
        // SQLite never reuses an id, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Award` (`award_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `award_title` TEXT, `award_authority` TEXT, `award_date` TEXT, `award_url` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Certificate` (`certification_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `certification_name` TEXT, `enrollment_licence_number` TEXT, `certification_authority` TEXT, `certification_url` TEXT, `completion_date` TEXT, `user_id` TEXT)");
        // Column names such as currentSalry are used literally. They must be spelled the same way
        // here, in validateMigration, and in the queries that use this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentJob` (`cJobId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentDesignation` TEXT, `currentCompany` TEXT, `experience` TEXT, `functionalArea` TEXT, `currentSalry` TEXT, `cJobCity` TEXT, `industry` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EducationInfo` (`education_info_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `degree_title` TEXT, `degree_level` TEXT, `major_subjects` TEXT, `completion_date` TEXT, `institute` TEXT, `location` TEXT, `result_type` TEXT, `percentageGPA` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FunctionalArea` (`functional_area_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `functional_area_name` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Industry` (`industry_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `industry_name` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Language` (`language_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language_name` TEXT, `language_proficiency` TEXT, `user_id` TEXT)");
        // preferredDesination is likewise a literal column name that validateMigration and the
        // queries must repeat exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreferredJob` (`preferred_job_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preferredDesination` TEXT, `preferredCity` TEXT, `expectedSalary` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Project` (`project_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_title` TEXT, `company_name` TEXT, `duration` TEXT, `project_url` TEXT, `client_name` TEXT, `client_url` TEXT, `project_description` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reference` (`ref_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref_name` TEXT, `ref_company` TEXT, `ref_contact_no` TEXT, `ref_email` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Skill` (`skill_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skillName` TEXT, `skillScale` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Summary` (`summary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mSummary` TEXT, `objective` TEXT, `about_me` TEXT, `user_id` TEXT)");
        // The widest table, with nineteen columns. degree_level and country also appear in other
        // tables, which is fine because SQLite columns are scoped per table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInformation` (`user_info_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT, `last_name` TEXT, `profession` TEXT, `marital_status` TEXT, `dob` TEXT, `career_level` TEXT, `degree_level` TEXT, `website_portfolio` TEXT, `gender` TEXT, `email` TEXT, `mobile_number` TEXT, `address` TEXT, `home_contact` TEXT, `country` TEXT, `city` TEXT, `zip_postalcode` TEXT, `profilePicUri` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkExperience` (`work_experience_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `designation` TEXT, `company` TEXT, `durationFrom` TEXT, `durationTo` TEXT, `referenceMail` TEXT, `referenceNumber` TEXT, `cityName` TEXT, `description` TEXT, `country` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Hobby` (`hobby_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hobbyName` TEXT, `user_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfilePicture` (`profile_pic_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pic_online_url` TEXT, `pic_offline_uri` TEXT, `user_id` TEXT)");
        // room_master_table holds one row under a fixed id. On open, RoomOpenHelper reads that row
        // to compare the stored identity with the expected strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at exactly one row even if createAllTables
        // runs again after a drop. This literal must match the first string passed to
        // RoomOpenHelper below, or the next open fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"65bd55af0cfdbe4eae85d5ce0f83a87d\")");
      }

      // RoomOpenHelper calls this, followed by createAllTables, when a version change has no
      // migration path and the configuration allows destructive fallback. All data in the sixteen
      // tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is deliberately absent from the drop list; the INSERT OR REPLACE in
        // createAllTables overwrites its row instead.
        _db.execSQL("DROP TABLE IF EXISTS `Award`");
        _db.execSQL("DROP TABLE IF EXISTS `Certificate`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrentJob`");
        _db.execSQL("DROP TABLE IF EXISTS `EducationInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `FunctionalArea`");
        _db.execSQL("DROP TABLE IF EXISTS `Industry`");
        _db.execSQL("DROP TABLE IF EXISTS `Language`");
        _db.execSQL("DROP TABLE IF EXISTS `PreferredJob`");
        _db.execSQL("DROP TABLE IF EXISTS `Project`");
        _db.execSQL("DROP TABLE IF EXISTS `Reference`");
        _db.execSQL("DROP TABLE IF EXISTS `Skill`");
        _db.execSQL("DROP TABLE IF EXISTS `Summary`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInformation`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkExperience`");
        _db.execSQL("DROP TABLE IF EXISTS `Hobby`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfilePicture`");
      }

      // Runs after createAllTables on a fresh file and forwards the creation event to callbacks
      // registered on the builder, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when the builder had no callbacks, hence the guard. The size is
        // read once before looping, and an exception from one callback stops the rest.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time a connection is opened, after any creation, migration and validation have
      // finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection on the base class first, so the tracker setup and the
        // callbacks that follow can reach it.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any user callback runs, so
        // the tracker is ready by the time a callback touches the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this after migrations have brought an older file up to version 2.
      // Each block below builds the expected TableInfo for one table and compares it with what
      // TableInfo.read finds in the file. The first mismatch throws IllegalStateException, so
      // later tables go unchecked and the open fails.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column is built from a name, a declared type, a not-null flag and a primary-key
        // position. award_id is NOT NULL at key position 1, and every other column is nullable at
        // position 0. The map capacity of 6 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsAward = new HashMap<String, TableInfo.Column>(6);
        _columnsAward.put("award_id", new TableInfo.Column("award_id", "INTEGER", true, 1));
        _columnsAward.put("award_title", new TableInfo.Column("award_title", "TEXT", false, 0));
        _columnsAward.put("award_authority", new TableInfo.Column("award_authority", "TEXT", false, 0));
        _columnsAward.put("award_date", new TableInfo.Column("award_date", "TEXT", false, 0));
        _columnsAward.put("award_url", new TableInfo.Column("award_url", "TEXT", false, 0));
        _columnsAward.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        // Empty sets describe a table with no foreign keys and no indices, matching the CREATE
        // statement above.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAward = new TableInfo("Award", _columnsAward, _foreignKeysAward, _indicesAward);
        // Reads the table as it actually exists in the migrated file. If a migration never created
        // the table, the result has no columns and fails the comparison below.
        final TableInfo _existingAward = TableInfo.read(_db, "Award");
        // Equality compares the table name and the column map, so column order in the file does
        // not matter. Declared types and nullability must match, though. For example, if a
        // migration had created award_date as INTEGER, the read column would say INTEGER, the
        // comparison would fail, and the message would list both shapes.
        if (! _infoAward.equals(_existingAward)) {
          // The message prints the expected and found TableInfo one after the other, which is the
          // quickest way to see which column drifted.
          throw new IllegalStateException("Migration didn't properly handle Award(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Award).\n"
                  + " Expected:\n" + _infoAward + "\n"
                  + " Found:\n" + _existingAward);
        }
        // Certificate has seven columns with certification_id as its only key column. Its
        // completion_date shares a name with a column in EducationInfo, but each table is checked
        // on its own.
        final HashMap<String, TableInfo.Column> _columnsCertificate = new HashMap<String, TableInfo.Column>(7);
        _columnsCertificate.put("certification_id", new TableInfo.Column("certification_id", "INTEGER", true, 1));
        _columnsCertificate.put("certification_name", new TableInfo.Column("certification_name", "TEXT", false, 0));
        _columnsCertificate.put("enrollment_licence_number", new TableInfo.Column("enrollment_licence_number", "TEXT", false, 0));
        _columnsCertificate.put("certification_authority", new TableInfo.Column("certification_authority", "TEXT", false, 0));
        _columnsCertificate.put("certification_url", new TableInfo.Column("certification_url", "TEXT", false, 0));
        _columnsCertificate.put("completion_date", new TableInfo.Column("completion_date", "TEXT", false, 0));
        _columnsCertificate.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCertificate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCertificate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCertificate = new TableInfo("Certificate", _columnsCertificate, _foreignKeysCertificate, _indicesCertificate);
        final TableInfo _existingCertificate = TableInfo.read(_db, "Certificate");
        if (! _infoCertificate.equals(_existingCertificate)) {
          throw new IllegalStateException("Migration didn't properly handle Certificate(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Certificate).\n"
                  + " Expected:\n" + _infoCertificate + "\n"
                  + " Found:\n" + _existingCertificate);
        }
        // CurrentJob has nine columns keyed by cJobId. The literal currentSalry must match the
        // CREATE statement letter for letter, or this check fails after a migration.
        final HashMap<String, TableInfo.Column> _columnsCurrentJob = new HashMap<String, TableInfo.Column>(9);
        _columnsCurrentJob.put("cJobId", new TableInfo.Column("cJobId", "INTEGER", true, 1));
        _columnsCurrentJob.put("currentDesignation", new TableInfo.Column("currentDesignation", "TEXT", false, 0));
        _columnsCurrentJob.put("currentCompany", new TableInfo.Column("currentCompany", "TEXT", false, 0));
        _columnsCurrentJob.put("experience", new TableInfo.Column("experience", "TEXT", false, 0));
        _columnsCurrentJob.put("functionalArea", new TableInfo.Column("functionalArea", "TEXT", false, 0));
        _columnsCurrentJob.put("currentSalry", new TableInfo.Column("currentSalry", "TEXT", false, 0));
        _columnsCurrentJob.put("cJobCity", new TableInfo.Column("cJobCity", "TEXT", false, 0));
        _columnsCurrentJob.put("industry", new TableInfo.Column("industry", "TEXT", false, 0));
        _columnsCurrentJob.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentJob = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentJob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentJob = new TableInfo("CurrentJob", _columnsCurrentJob, _foreignKeysCurrentJob, _indicesCurrentJob);
        final TableInfo _existingCurrentJob = TableInfo.read(_db, "CurrentJob");
        if (! _infoCurrentJob.equals(_existingCurrentJob)) {
          throw new IllegalStateException("Migration didn't properly handle CurrentJob(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.CurrentJob).\n"
                  + " Expected:\n" + _infoCurrentJob + "\n"
                  + " Found:\n" + _existingCurrentJob);
        }
        // EducationInfo has ten columns keyed by education_info_id. percentageGPA is nullable TEXT
        // like the rest, so any conversion to a number happens outside this schema.
        final HashMap<String, TableInfo.Column> _columnsEducationInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsEducationInfo.put("education_info_id", new TableInfo.Column("education_info_id", "INTEGER", true, 1));
        _columnsEducationInfo.put("degree_title", new TableInfo.Column("degree_title", "TEXT", false, 0));
        _columnsEducationInfo.put("degree_level", new TableInfo.Column("degree_level", "TEXT", false, 0));
        _columnsEducationInfo.put("major_subjects", new TableInfo.Column("major_subjects", "TEXT", false, 0));
        _columnsEducationInfo.put("completion_date", new TableInfo.Column("completion_date", "TEXT", false, 0));
        _columnsEducationInfo.put("institute", new TableInfo.Column("institute", "TEXT", false, 0));
        _columnsEducationInfo.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsEducationInfo.put("result_type", new TableInfo.Column("result_type", "TEXT", false, 0));
        _columnsEducationInfo.put("percentageGPA", new TableInfo.Column("percentageGPA", "TEXT", false, 0));
        _columnsEducationInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEducationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEducationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEducationInfo = new TableInfo("EducationInfo", _columnsEducationInfo, _foreignKeysEducationInfo, _indicesEducationInfo);
        final TableInfo _existingEducationInfo = TableInfo.read(_db, "EducationInfo");
        if (! _infoEducationInfo.equals(_existingEducationInfo)) {
          throw new IllegalStateException("Migration didn't properly handle EducationInfo(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo).\n"
                  + " Expected:\n" + _infoEducationInfo + "\n"
                  + " Found:\n" + _existingEducationInfo);
        }
        // FunctionalArea has three columns: its key, a name and user_id.
        final HashMap<String, TableInfo.Column> _columnsFunctionalArea = new HashMap<String, TableInfo.Column>(3);
        _columnsFunctionalArea.put("functional_area_id", new TableInfo.Column("functional_area_id", "INTEGER", true, 1));
        _columnsFunctionalArea.put("functional_area_name", new TableInfo.Column("functional_area_name", "TEXT", false, 0));
        _columnsFunctionalArea.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFunctionalArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFunctionalArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFunctionalArea = new TableInfo("FunctionalArea", _columnsFunctionalArea, _foreignKeysFunctionalArea, _indicesFunctionalArea);
        final TableInfo _existingFunctionalArea = TableInfo.read(_db, "FunctionalArea");
        if (! _infoFunctionalArea.equals(_existingFunctionalArea)) {
          throw new IllegalStateException("Migration didn't properly handle FunctionalArea(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.FunctionalArea).\n"
                  + " Expected:\n" + _infoFunctionalArea + "\n"
                  + " Found:\n" + _existingFunctionalArea);
        }
        // Industry mirrors FunctionalArea's three-column shape, keyed by industry_id.
        final HashMap<String, TableInfo.Column> _columnsIndustry = new HashMap<String, TableInfo.Column>(3);
        _columnsIndustry.put("industry_id", new TableInfo.Column("industry_id", "INTEGER", true, 1));
        _columnsIndustry.put("industry_name", new TableInfo.Column("industry_name", "TEXT", false, 0));
        _columnsIndustry.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndustry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndustry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndustry = new TableInfo("Industry", _columnsIndustry, _foreignKeysIndustry, _indicesIndustry);
        final TableInfo _existingIndustry = TableInfo.read(_db, "Industry");
        if (! _infoIndustry.equals(_existingIndustry)) {
          throw new IllegalStateException("Migration didn't properly handle Industry(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Industry).\n"
                  + " Expected:\n" + _infoIndustry + "\n"
                  + " Found:\n" + _existingIndustry);
        }
        // Language has four columns. language_proficiency is stored as free TEXT with no
        // constraint on its values.
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(4);
        _columnsLanguage.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 1));
        _columnsLanguage.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0));
        _columnsLanguage.put("language_proficiency", new TableInfo.Column("language_proficiency", "TEXT", false, 0));
        _columnsLanguage.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguage = new TableInfo("Language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "Language");
        if (! _infoLanguage.equals(_existingLanguage)) {
          throw new IllegalStateException("Migration didn't properly handle Language(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        // PreferredJob has five columns, and the literal preferredDesination must match the CREATE
        // statement exactly.
        final HashMap<String, TableInfo.Column> _columnsPreferredJob = new HashMap<String, TableInfo.Column>(5);
        _columnsPreferredJob.put("preferred_job_id", new TableInfo.Column("preferred_job_id", "INTEGER", true, 1));
        _columnsPreferredJob.put("preferredDesination", new TableInfo.Column("preferredDesination", "TEXT", false, 0));
        _columnsPreferredJob.put("preferredCity", new TableInfo.Column("preferredCity", "TEXT", false, 0));
        _columnsPreferredJob.put("expectedSalary", new TableInfo.Column("expectedSalary", "TEXT", false, 0));
        _columnsPreferredJob.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferredJob = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferredJob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferredJob = new TableInfo("PreferredJob", _columnsPreferredJob, _foreignKeysPreferredJob, _indicesPreferredJob);
        final TableInfo _existingPreferredJob = TableInfo.read(_db, "PreferredJob");
        if (! _infoPreferredJob.equals(_existingPreferredJob)) {
          throw new IllegalStateException("Migration didn't properly handle PreferredJob(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.PreferredJob).\n"
                  + " Expected:\n" + _infoPreferredJob + "\n"
                  + " Found:\n" + _existingPreferredJob);
        }
        // Project has nine columns keyed by project_id. The URL and description fields are all
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(9);
        _columnsProject.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 1));
        _columnsProject.put("project_title", new TableInfo.Column("project_title", "TEXT", false, 0));
        _columnsProject.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0));
        _columnsProject.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsProject.put("project_url", new TableInfo.Column("project_url", "TEXT", false, 0));
        _columnsProject.put("client_name", new TableInfo.Column("client_name", "TEXT", false, 0));
        _columnsProject.put("client_url", new TableInfo.Column("client_url", "TEXT", false, 0));
        _columnsProject.put("project_description", new TableInfo.Column("project_description", "TEXT", false, 0));
        _columnsProject.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProject = new TableInfo("Project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(_db, "Project");
        if (! _infoProject.equals(_existingProject)) {
          throw new IllegalStateException("Migration didn't properly handle Project(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Project).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        // Reference has six columns keyed by ref_id. The contact number is kept as TEXT, so any
        // leading zeros and symbols are stored as entered.
        final HashMap<String, TableInfo.Column> _columnsReference = new HashMap<String, TableInfo.Column>(6);
        _columnsReference.put("ref_id", new TableInfo.Column("ref_id", "INTEGER", true, 1));
        _columnsReference.put("ref_name", new TableInfo.Column("ref_name", "TEXT", false, 0));
        _columnsReference.put("ref_company", new TableInfo.Column("ref_company", "TEXT", false, 0));
        _columnsReference.put("ref_contact_no", new TableInfo.Column("ref_contact_no", "TEXT", false, 0));
        _columnsReference.put("ref_email", new TableInfo.Column("ref_email", "TEXT", false, 0));
        _columnsReference.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReference = new TableInfo("Reference", _columnsReference, _foreignKeysReference, _indicesReference);
        final TableInfo _existingReference = TableInfo.read(_db, "Reference");
        if (! _infoReference.equals(_existingReference)) {
          throw new IllegalStateException("Migration didn't properly handle Reference(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Reference).\n"
                  + " Expected:\n" + _infoReference + "\n"
                  + " Found:\n" + _existingReference);
        }
        // Skill has four columns. skillScale is TEXT, so a numeric scale reaches the database as a
        // string.
        final HashMap<String, TableInfo.Column> _columnsSkill = new HashMap<String, TableInfo.Column>(4);
        _columnsSkill.put("skill_id", new TableInfo.Column("skill_id", "INTEGER", true, 1));
        _columnsSkill.put("skillName", new TableInfo.Column("skillName", "TEXT", false, 0));
        _columnsSkill.put("skillScale", new TableInfo.Column("skillScale", "TEXT", false, 0));
        _columnsSkill.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkill = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkill = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkill = new TableInfo("Skill", _columnsSkill, _foreignKeysSkill, _indicesSkill);
        final TableInfo _existingSkill = TableInfo.read(_db, "Skill");
        if (! _infoSkill.equals(_existingSkill)) {
          throw new IllegalStateException("Migration didn't properly handle Skill(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill).\n"
                  + " Expected:\n" + _infoSkill + "\n"
                  + " Found:\n" + _existingSkill);
        }
        // Summary has five columns keyed by summary_id. It holds the summary, objective and
        // about_me texts in one row.
        final HashMap<String, TableInfo.Column> _columnsSummary = new HashMap<String, TableInfo.Column>(5);
        _columnsSummary.put("summary_id", new TableInfo.Column("summary_id", "INTEGER", true, 1));
        _columnsSummary.put("mSummary", new TableInfo.Column("mSummary", "TEXT", false, 0));
        _columnsSummary.put("objective", new TableInfo.Column("objective", "TEXT", false, 0));
        _columnsSummary.put("about_me", new TableInfo.Column("about_me", "TEXT", false, 0));
        _columnsSummary.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummary = new TableInfo("Summary", _columnsSummary, _foreignKeysSummary, _indicesSummary);
        final TableInfo _existingSummary = TableInfo.read(_db, "Summary");
        if (! _infoSummary.equals(_existingSummary)) {
          throw new IllegalStateException("Migration didn't properly handle Summary(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary).\n"
                  + " Expected:\n" + _infoSummary + "\n"
                  + " Found:\n" + _existingSummary);
        }
        // UserInformation has nineteen columns, the largest map here, keyed by user_info_id. Every
        // column except the key may be null.
        final HashMap<String, TableInfo.Column> _columnsUserInformation = new HashMap<String, TableInfo.Column>(19);
        _columnsUserInformation.put("user_info_id", new TableInfo.Column("user_info_id", "INTEGER", true, 1));
        _columnsUserInformation.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsUserInformation.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsUserInformation.put("profession", new TableInfo.Column("profession", "TEXT", false, 0));
        _columnsUserInformation.put("marital_status", new TableInfo.Column("marital_status", "TEXT", false, 0));
        _columnsUserInformation.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnsUserInformation.put("career_level", new TableInfo.Column("career_level", "TEXT", false, 0));
        _columnsUserInformation.put("degree_level", new TableInfo.Column("degree_level", "TEXT", false, 0));
        _columnsUserInformation.put("website_portfolio", new TableInfo.Column("website_portfolio", "TEXT", false, 0));
        _columnsUserInformation.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUserInformation.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserInformation.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0));
        _columnsUserInformation.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUserInformation.put("home_contact", new TableInfo.Column("home_contact", "TEXT", false, 0));
        _columnsUserInformation.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUserInformation.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUserInformation.put("zip_postalcode", new TableInfo.Column("zip_postalcode", "TEXT", false, 0));
        _columnsUserInformation.put("profilePicUri", new TableInfo.Column("profilePicUri", "TEXT", false, 0));
        _columnsUserInformation.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInformation = new TableInfo("UserInformation", _columnsUserInformation, _foreignKeysUserInformation, _indicesUserInformation);
        final TableInfo _existingUserInformation = TableInfo.read(_db, "UserInformation");
        if (! _infoUserInformation.equals(_existingUserInformation)) {
          throw new IllegalStateException("Migration didn't properly handle UserInformation(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation).\n"
                  + " Expected:\n" + _infoUserInformation + "\n"
                  + " Found:\n" + _existingUserInformation);
        }
        // WorkExperience has eleven columns keyed by work_experience_id. durationFrom and
        // durationTo are TEXT, so any date ordering depends on the string format the writer uses.
        final HashMap<String, TableInfo.Column> _columnsWorkExperience = new HashMap<String, TableInfo.Column>(11);
        _columnsWorkExperience.put("work_experience_id", new TableInfo.Column("work_experience_id", "INTEGER", true, 1));
        _columnsWorkExperience.put("designation", new TableInfo.Column("designation", "TEXT", false, 0));
        _columnsWorkExperience.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsWorkExperience.put("durationFrom", new TableInfo.Column("durationFrom", "TEXT", false, 0));
        _columnsWorkExperience.put("durationTo", new TableInfo.Column("durationTo", "TEXT", false, 0));
        _columnsWorkExperience.put("referenceMail", new TableInfo.Column("referenceMail", "TEXT", false, 0));
        _columnsWorkExperience.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", false, 0));
        _columnsWorkExperience.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0));
        _columnsWorkExperience.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsWorkExperience.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsWorkExperience.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkExperience = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkExperience = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkExperience = new TableInfo("WorkExperience", _columnsWorkExperience, _foreignKeysWorkExperience, _indicesWorkExperience);
        final TableInfo _existingWorkExperience = TableInfo.read(_db, "WorkExperience");
        if (! _infoWorkExperience.equals(_existingWorkExperience)) {
          throw new IllegalStateException("Migration didn't properly handle WorkExperience(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience).\n"
                  + " Expected:\n" + _infoWorkExperience + "\n"
                  + " Found:\n" + _existingWorkExperience);
        }
        // Hobby has three columns: its key, hobbyName and user_id.
        final HashMap<String, TableInfo.Column> _columnsHobby = new HashMap<String, TableInfo.Column>(3);
        _columnsHobby.put("hobby_id", new TableInfo.Column("hobby_id", "INTEGER", true, 1));
        _columnsHobby.put("hobbyName", new TableInfo.Column("hobbyName", "TEXT", false, 0));
        _columnsHobby.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHobby = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHobby = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHobby = new TableInfo("Hobby", _columnsHobby, _foreignKeysHobby, _indicesHobby);
        final TableInfo _existingHobby = TableInfo.read(_db, "Hobby");
        if (! _infoHobby.equals(_existingHobby)) {
          throw new IllegalStateException("Migration didn't properly handle Hobby(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby).\n"
                  + " Expected:\n" + _infoHobby + "\n"
                  + " Found:\n" + _existingHobby);
        }
        // ProfilePicture is the last check. Reaching the end of the method without an exception
        // means all sixteen tables matched.
        final HashMap<String, TableInfo.Column> _columnsProfilePicture = new HashMap<String, TableInfo.Column>(4);
        _columnsProfilePicture.put("profile_pic_id", new TableInfo.Column("profile_pic_id", "INTEGER", true, 1));
        _columnsProfilePicture.put("pic_online_url", new TableInfo.Column("pic_online_url", "TEXT", false, 0));
        _columnsProfilePicture.put("pic_offline_uri", new TableInfo.Column("pic_offline_uri", "TEXT", false, 0));
        _columnsProfilePicture.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfilePicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfilePicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfilePicture = new TableInfo("ProfilePicture", _columnsProfilePicture, _foreignKeysProfilePicture, _indicesProfilePicture);
        final TableInfo _existingProfilePicture = TableInfo.read(_db, "ProfilePicture");
        if (! _infoProfilePicture.equals(_existingProfilePicture)) {
          throw new IllegalStateException("Migration didn't properly handle ProfilePicture(com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.ProfilePicture).\n"
                  + " Expected:\n" + _infoProfilePicture + "\n"
                  + " Found:\n" + _existingProfilePicture);
        }
      }
    }, "65bd55af0cfdbe4eae85d5ce0f83a87d", "30f8b8b4618a15f134e9f92aae78acaa");
    // Builds the open-helper settings from the Room configuration: the context, the file name and
    // the RoomOpenHelper callback above, which carries versioning, creation and validation. A null
    // name, as Room's in-memory builder supplies, gives a database that exists only while it is
    // open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete SQLite helper. With the default
    // framework factory, the file is not opened here; the callback runs on the first
    // getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Called once by the base class to build the tracker that tells observers which tables changed
   * after a write.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables in createAllTables exactly. A table left out would not be
    // tracked, so observers of queries on it would not refresh after writes.
    return new InvalidationTracker(this, "Award","Certificate","CurrentJob","EducationInfo","FunctionalArea","Industry","Language","PreferredJob","Project","Reference","Skill","Summary","UserInformation","WorkExperience","Hobby","ProfilePicture");
  }

  /**
   * Deletes every row from all sixteen tables but keeps the tables themselves and
   * room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may open the file and trigger the create, migrate and validate
    // path above if this is the first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class rather than _db, so Room's own bookkeeping around transactions
      // also runs. If any DELETE below throws, all sixteen deletions roll back together.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence untouched. For example, if
      // Award last issued id 5, the first Award row inserted after clearing still gets id 6.
      _db.execSQL("DELETE FROM `Award`");
      _db.execSQL("DELETE FROM `Certificate`");
      _db.execSQL("DELETE FROM `CurrentJob`");
      _db.execSQL("DELETE FROM `EducationInfo`");
      _db.execSQL("DELETE FROM `FunctionalArea`");
      _db.execSQL("DELETE FROM `Industry`");
      _db.execSQL("DELETE FROM `Language`");
      _db.execSQL("DELETE FROM `PreferredJob`");
      _db.execSQL("DELETE FROM `Project`");
      _db.execSQL("DELETE FROM `Reference`");
      _db.execSQL("DELETE FROM `Skill`");
      _db.execSQL("DELETE FROM `Summary`");
      _db.execSQL("DELETE FROM `UserInformation`");
      _db.execSQL("DELETE FROM `WorkExperience`");
      _db.execSQL("DELETE FROM `Hobby`");
      _db.execSQL("DELETE FROM `ProfilePicture`");
      // Marks the transaction for commit. This line is reached only if every one of the sixteen
      // DELETE statements succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits when the transaction was marked successful and rolls back otherwise. It runs even
      // when a DELETE threw, and that exception propagates after the finally block completes.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. When it does run, it rebuilds the file and releases the pages
      // the deletions freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read serves the common case, and the re-check under
   * the lock stops two threads that both saw null from building two instances. For example,
   * threads A and B call at once and both see null; A takes the lock and creates AwardDao_Impl; B
   * then takes the lock, finds the field set, and returns the same object.
   */
  @Override
  public AwardDao awardDao() {
    if (_awardDao != null) {
      return _awardDao;
    } else {
      // Locks on the database object itself, so all sixteen getters, and any other code that
      // synchronizes on this instance, share one lock. First calls to different getters therefore
      // run one at a time.
      synchronized(this) {
        if(_awardDao == null) {
          _awardDao = new AwardDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets either the instance this thread just stored
        // or the one another thread stored first.
        return _awardDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as awardDao(). CertificateDao_Impl receives this database and
   * is built at most once per database instance.
   */
  @Override
  public CertificateDao certificateDao() {
    if (_certificateDao != null) {
      return _certificateDao;
    } else {
      synchronized(this) {
        if(_certificateDao == null) {
          _certificateDao = new CertificateDao_Impl(this);
        }
        return _certificateDao;
      }
    }
  }

  /**
   * Same pattern: after the first call, CurrentJobDao_Impl is returned from the volatile field
   * without taking the lock.
   */
  @Override
  public CurrentJobDao currentJobDao() {
    if (_currentJobDao != null) {
      return _currentJobDao;
    } else {
      synchronized(this) {
        if(_currentJobDao == null) {
          _currentJobDao = new CurrentJobDao_Impl(this);
        }
        return _currentJobDao;
      }
    }
  }

  /**
   * Same pattern for EducationInfoDao_Impl, built once and then shared by every caller of this
   * database object.
   */
  @Override
  public EducationInfoDao educationInfoDao() {
    if (_educationInfoDao != null) {
      return _educationInfoDao;
    } else {
      synchronized(this) {
        if(_educationInfoDao == null) {
          _educationInfoDao = new EducationInfoDao_Impl(this);
        }
        return _educationInfoDao;
      }
    }
  }

  /**
   * Same pattern for FunctionalAreaDao_Impl, with the re-check under the lock preventing a second
   * instance.
   */
  @Override
  public FunctionalAreaDao functionalAreaDao() {
    if (_functionalAreaDao != null) {
      return _functionalAreaDao;
    } else {
      synchronized(this) {
        if(_functionalAreaDao == null) {
          _functionalAreaDao = new FunctionalAreaDao_Impl(this);
        }
        return _functionalAreaDao;
      }
    }
  }

  /**
   * Same pattern for IndustryDao_Impl, built once per database instance.
   */
  @Override
  public IndustryDao industryDao() {
    if (_industryDao != null) {
      return _industryDao;
    } else {
      synchronized(this) {
        if(_industryDao == null) {
          _industryDao = new IndustryDao_Impl(this);
        }
        return _industryDao;
      }
    }
  }

  /**
   * Same pattern for LanguageDao_Impl, built once per database instance.
   */
  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  /**
   * Same pattern for PreferredJobDao_Impl, built once per database instance.
   */
  @Override
  public PreferredJobDao preferredJobDao() {
    if (_preferredJobDao != null) {
      return _preferredJobDao;
    } else {
      synchronized(this) {
        if(_preferredJobDao == null) {
          _preferredJobDao = new PreferredJobDao_Impl(this);
        }
        return _preferredJobDao;
      }
    }
  }

  /**
   * Same pattern for ProjectDao_Impl, built once per database instance.
   */
  @Override
  public ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  /**
   * Same pattern for ReferenceDao_Impl, built once per database instance.
   */
  @Override
  public ReferenceDao referenceDao() {
    if (_referenceDao != null) {
      return _referenceDao;
    } else {
      synchronized(this) {
        if(_referenceDao == null) {
          _referenceDao = new ReferenceDao_Impl(this);
        }
        return _referenceDao;
      }
    }
  }

  /**
   * Same pattern for SkillDao_Impl, built once per database instance.
   */
  @Override
  public SkillDao skillDao() {
    if (_skillDao != null) {
      return _skillDao;
    } else {
      synchronized(this) {
        if(_skillDao == null) {
          _skillDao = new SkillDao_Impl(this);
        }
        return _skillDao;
      }
    }
  }

  /**
   * Same pattern for SummaryDao_Impl, built once per database instance.
   */
  @Override
  public SummaryDao summaryDao() {
    if (_summaryDao != null) {
      return _summaryDao;
    } else {
      synchronized(this) {
        if(_summaryDao == null) {
          _summaryDao = new SummaryDao_Impl(this);
        }
        return _summaryDao;
      }
    }
  }

  /**
   * Same pattern for UserInformationDao_Impl, built once per database instance.
   */
  @Override
  public UserInformationDao userInformationDao() {
    if (_userInformationDao != null) {
      return _userInformationDao;
    } else {
      synchronized(this) {
        if(_userInformationDao == null) {
          _userInformationDao = new UserInformationDao_Impl(this);
        }
        return _userInformationDao;
      }
    }
  }

  /**
   * Same pattern for WorkExperienceDao_Impl, built once per database instance.
   */
  @Override
  public WorkExperienceDao workExperienceDao() {
    if (_workExperienceDao != null) {
      return _workExperienceDao;
    } else {
      synchronized(this) {
        if(_workExperienceDao == null) {
          _workExperienceDao = new WorkExperienceDao_Impl(this);
        }
        return _workExperienceDao;
      }
    }
  }

  /**
   * Same pattern for HobbyDao_Impl, built once per database instance.
   */
  @Override
  public HobbyDao hobbyDao() {
    if (_hobbyDao != null) {
      return _hobbyDao;
    } else {
      synchronized(this) {
        if(_hobbyDao == null) {
          _hobbyDao = new HobbyDao_Impl(this);
        }
        return _hobbyDao;
      }
    }
  }

  /**
   * Same pattern for ProfilePictureDao_Impl, the last of the sixteen cached DAOs.
   */
  @Override
  public ProfilePictureDao profilePictureDao() {
    if (_profilePictureDao != null) {
      return _profilePictureDao;
    } else {
      synchronized(this) {
        if(_profilePictureDao == null) {
          _profilePictureDao = new ProfilePictureDao_Impl(this);
        }
        return _profilePictureDao;
      }
    }
  }
}
