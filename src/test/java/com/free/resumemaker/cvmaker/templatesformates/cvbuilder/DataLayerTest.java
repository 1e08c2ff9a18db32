/*
 * Checks the app's Room-backed repositories under Robolectric. Each test builds repositories on
 * the test application context, writes model objects through them, and reads them back through a
 * repository or through raw SQL on the object that UserInfoRoomDatabase.getDatabase returns. That
 * object is held in a static field, so DatabaseRule closes and clears it after every test. One
 * test also clears it midway to make the next repository open the same file again.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Database.UserInfoRoomDatabase;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.HobbyRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProfilePictureRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SkillRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SummaryRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.UserInformationRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Without clearing, the database object from an earlier test would outlive that test's app and
     * files; with it, each test opens the database anew.
     */
    @Rule
    public DatabaseRule databaseRule = new DatabaseRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void skillRoundTripsThroughItsRepository() throws Exception {
        // The three skill fields are given as strings; only the name and the scale are read back
        // below.
        SkillRepository repository = new SkillRepository(context);
        // insertSkill returns the new row id, which must come back as getSkill_id of the only
        // listed skill.
        long id = repository.insertSkill(new Skill("Java", "4", "1"));

        List<Skill> skills = repository.getAllSkillsByUserId();
        assertEquals(1, skills.size());
        assertEquals(id, skills.get(0).getSkill_id());
        assertEquals("Java", skills.get(0).getSkillName());

        // Update and delete get the object that was read back, which carries that id. The scale
        // change from 4 to 5 must show on the next read, and delete must leave the list empty.
        Skill skill = skills.get(0);
        skill.setSkillScale("5");
        repository.updateSkill(skill);
        assertEquals("5", repository.getAllSkillsByUserId().get(0).getSkillScale());

        repository.deleteSkill(skill);
        assertTrue(repository.getAllSkillsByUserId().isEmpty());
    }

    @Test
    public void singleRowGettersAnswerNullOnAnEmptyTableAndTheRowOnceStored() throws Exception {
        UserInformationRepository users = new UserInformationRepository(context);
        // On a fresh database each single-row getter is expected to answer null, not throw and not
        // return an empty object.
        assertNull(users.getUserInformationByUserId());
        assertNull(new SummaryRepository(context).getSummaryByUserId());
        assertNull(new ProfilePictureRepository(context).getProfilePicture());

        UserInformation user = new UserInformation("Ada", "Lovelace", "Engineer", "Single", "12/10/1990",
                "Senior", "Masters", "", "Female", "ada@example.com", "0300", "Street 1", "", "Pakistan",
                "Lahore", "54000", "", "1");
        users.insertUserInformation(user);
        // Only the last name is checked; the other constructor arguments just fill the row.
        assertEquals("Lovelace", users.getUserInformationByUserId().getLast_name());
    }

    @Test
    public void summaryInsertReplacesTheStoredSummary() {
        SummaryRepository repository = new SummaryRepository(context);
        // Two inserts with different text: the getter must return the later one, and the raw count
        // on the Summary table must be 1, so insert replaces the row instead of adding one.
        repository.insert(new Summary("first", "objective", "about", "1"));
        repository.insert(new Summary("second", "objective", "about", "1"));

        assertEquals("second", repository.getSummaryByUserId().getMSummary());
        // The raw query goes around the repository, so a second row would still be counted even if
        // the getter hid it.
        Cursor cursor = UserInfoRoomDatabase.getDatabase(context).query("SELECT * FROM Summary", null);
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void deleteAllEmptiesItsTable() throws Exception {
        HobbyRepository repository = new HobbyRepository(context);
        repository.insertHobby(new Hobby("Reading", "1"));
        // Two rows go in, so deleting only one of them would still fail the emptiness check.
        repository.insertHobby(new Hobby("Music", "1"));

        repository.deleteAllHobbies();
        assertTrue(repository.getAllHobbysByUserId().isEmpty());
    }

    @Test
    public void theDatabaseHasItsSixteenTablesAndReopensThroughSchemaValidation() throws Exception {
        // The insert makes sure the file is opened and its tables created before sqlite_master is
        // read.
        new SkillRepository(context).insertSkill(new Skill("Java", "4", "1"));
        // The query counts only the app's own tables, leaving out the platform metadata table, the
        // autoincrement counter table and Room's identity table, which leaves 16.
        Cursor tables = UserInfoRoomDatabase.getDatabase(context).query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence', 'room_master_table')", null);
        assertEquals(16, tables.getCount());
        tables.close();

        // Clearing the instance makes the next repository open the file again. The stored skill
        // must survive that reopen, where Room checks the file's recorded schema identity before
        // use.
        DatabaseRule.forget();
        assertEquals("Java", new SkillRepository(context).getAllSkillsByUserId().get(0).getSkillName());
    }

    @Test
    public void aDatabaseLeftAtTheEarlierSchemaVersionIsRebuiltOnFirstUse() throws Exception {
        // A bare SQLite file is made under the app's database name and marked as user version 1,
        // with no tables.
        File file = context.getDatabasePath("user_information_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase earlier = SQLiteDatabase.openOrCreateDatabase(file, null);
        earlier.setVersion(1);
        earlier.close();

        // The first read must find an empty, working skills table, and an insert must then
        // succeed, instead of failing on the old file.
        SkillRepository repository = new SkillRepository(context);
        assertTrue(repository.getAllSkillsByUserId().isEmpty());
        repository.insertSkill(new Skill("Java", "4", "1"));
        assertEquals(1, repository.getAllSkillsByUserId().size());
    }
}
