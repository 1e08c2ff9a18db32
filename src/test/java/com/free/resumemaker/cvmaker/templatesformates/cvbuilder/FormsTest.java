/*
 * Drives the three form screens as a user would under Robolectric. Each test starts a form
 * activity, types into fields by view id, picks dates through the real date picker and presses the
 * Save button found by its text. It then reads what the matching repository stored. The checks
 * cover stored values, the date text the picker writes, the switch that swaps the current-job and
 * preferred-job parts, and the errors and empty tables left when required fields are blank or the
 * dates are out of order.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.BasicInfo.CurrentJob_PreferredJob;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.BasicInfo.EducationForm;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.BasicInfo.WorkExperienceForm;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.CurrentJob;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.PreferredJob;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.CurrentJobRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.PreferredJobRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.WorkExperienceRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Each test's saves start from a fresh database, since the rule clears the shared database
     * object after every test.
     */
    @Rule
    public DatabaseRule databaseRule = new DatabaseRule();

    /**
     * setup() carries the activity through create, start and resume, so its views exist and its
     * listeners are set before the test touches them.
     */
    private static <T extends Activity> T start(Class<T> form) {
        return Robolectric.buildActivity(form).setup().get();
    }

    /**
     * The view is cast to EditText, so the id must name an edit field; the text is set directly,
     * with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Answers null when the field has no error set, so assertNull can check that a field was left
     * unmarked.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Clicks the date field, sets the date in the picker it opens and presses OK. */
    private static void pickDate(Activity activity, int id, int year, int month, int day) {
        // The click is expected to open a DatePickerDialog, which is then the latest dialog
        // Robolectric has seen.
        activity.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so year 2015, month 5, day 30 writes 06/30/2015
        // into the field.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the OK click posted to the main looper before the test reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the Save button shown inside the given part of the screen. */
    private static void save(View part) {
        // findViewsWithText collects views below the given one whose text contains Save, ignoring
        // case.
        ArrayList<View> buttons = new ArrayList<>();
        part.findViewsWithText(buttons, "Save", View.FIND_VIEWS_WITH_TEXT);
        // The first match is clicked, so passing a narrower part picks that part's own Save
        // button; with no match, get(0) throws.
        buttons.get(0).performClick();
    }

    /**
     * Fills only the three text fields both work-experience tests share; dates and description are
     * set per test.
     */
    private static void fillWorkExperience(Activity form) {
        type(form, R.id.etDesignationWE, "Developer");
        type(form, R.id.etCompanyWE, "Acme");
        type(form, R.id.actvCityNameWE, "Lahore");
    }

    @Test
    public void educationFormStoresTheEducationWithItsPickedCompletionDate() {
        // Degree level and result type are left untouched. The expectation gives them as the first
        // entry of the degree level array and Percentage.
        EducationForm form = start(EducationForm.class);
        type(form, R.id.etDegreeTitleEI, "BSc");
        type(form, R.id.etMajorsEI, "Physics");
        type(form, R.id.etInstituteEI, "PU");
        type(form, R.id.etLocationEI, "Lahore");
        type(form, R.id.etGradesPercentageEI, "80");
        pickDate(form, R.id.etCompletionDateEI, 2015, 5, 30);
        assertEquals("06/30/2015", ((EditText) form.findViewById(R.id.etCompletionDateEI)).getText().toString());

        save(form.getWindow().getDecorView());

        List<EducationInfo> stored = new EducationInfoRepository(form).getAllEducationInfoByUserId();
        assertEquals(1, stored.size());
        EducationInfo info = stored.get(0);
        // The eight stored values are joined with bars, so one assertion reports every mismatch at
        // once.
        assertEquals("BSc|" + form.getResources().getStringArray(R.array.degree_level_array)[0] + "|Physics|06/30/2015|PU|Lahore|Percentage|80",
                info.getDegree_title() + "|" + info.getDegree_level() + "|" + info.getMajor_subjects() + "|" + info.getCompletion_date()
                        + "|" + info.getInstitute() + "|" + info.getLocation() + "|" + info.getResult_type() + "|" + info.getPercentageGPA());
    }

    @Test
    public void workExperienceFormStoresTheExperienceWithItsPickedDates() {
        WorkExperienceForm form = start(WorkExperienceForm.class);
        fillWorkExperience(form);
        type(form, R.id.etDescriptionWE, "Apps");
        // Months are zero-based: month 0 gives 01/01/2016 and month 11 gives 12/31/2018.
        pickDate(form, R.id.etDurationFromWE, 2016, 0, 1);
        pickDate(form, R.id.etDurationToWE, 2018, 11, 31);

        save(form.getWindow().getDecorView());

        List<WorkExperience> stored = new WorkExperienceRepository(form).getAllWorkExperiencesByUserId();
        assertEquals(1, stored.size());
        WorkExperience we = stored.get(0);
        // The country is never chosen here, so the stored value is expected to be the entry at
        // index 160 of the countries array.
        assertEquals("Developer|Acme|01/01/2016|12/31/2018|Lahore|Apps|" + form.getResources().getStringArray(R.array.countries_array)[160],
                we.getDesignation() + "|" + we.getCompany() + "|" + we.getDurationFrom() + "|" + we.getDurationTo()
                        + "|" + we.getCityName() + "|" + we.getDescription() + "|" + we.getCountry());
    }

    @Test
    public void haveJobSwitchShowsEachPartAndEachPartStoresItsJob() {
        CurrentJob_PreferredJob form = start(CurrentJob_PreferredJob.class);
        View current = form.findViewById(R.id.currentJobLayout);
        View preferred = form.findViewById(R.id.preferredJobLayout);
        // The first click on the switch is expected to show the current-job part and make the
        // preferred-job part INVISIBLE; the second click below swaps them.
        form.findViewById(R.id.SwitchHaveJob).performClick();
        assertEquals(View.VISIBLE, current.getVisibility());
        assertEquals(View.INVISIBLE, preferred.getVisibility());

        type(form, R.id.etCurrentDesinationCW, "Developer");
        type(form, R.id.etCurrentCompanyCW, "Acme");
        type(form, R.id.etFAreaWE, "Mobile");
        type(form, R.id.etJobCityCW, "Lahore");
        // Save is looked up only inside the current-job part, so the preferred part's Save is not
        // pressed.
        save(current);
        CurrentJob job = new CurrentJobRepository(form).getAllCurrentJobsByUserId().get(0);
        // The salary choices are never touched, so both stored salaries are expected to be the
        // first entry of the salary array.
        String[] salaries = form.getResources().getStringArray(R.array.salary_array);
        assertEquals("Developer|Acme|Mobile|" + salaries[0] + "|Lahore",
                job.getCurrentDesignation() + "|" + job.getCurrentCompany() + "|" + job.getFunctionalArea()
                        + "|" + job.getCurrentSalry() + "|" + job.getCJobCity());

        form.findViewById(R.id.SwitchHaveJob).performClick();
        assertEquals(View.INVISIBLE, current.getVisibility());
        assertEquals(View.VISIBLE, preferred.getVisibility());
        type(form, R.id.etPreferredDesignationPJ, "Lead");
        type(form, R.id.etJobCityPJ, "Karachi");
        // Only the preferred-job part's Save is pressed; its stored designation, city and default
        // salary are checked together.
        save(preferred);
        PreferredJob wanted = new PreferredJobRepository(form).getAllPreferredJobsByUserId().get(0);
        assertEquals("Lead|Karachi|" + salaries[0],
                wanted.getPreferredDesination() + "|" + wanted.getPreferredCity() + "|" + wanted.getExpectedSalary());
    }

    @Test
    public void emptyRequiredFieldsAreMarkedAndNothingIsStored() {
        EducationForm education = start(EducationForm.class);
        // Every field is still empty. Each listed field must carry the required text as its error,
        // and no row may be written.
        save(education.getWindow().getDecorView());
        for (int id : new int[]{R.id.etDegreeTitleEI, R.id.etMajorsEI, R.id.etCompletionDateEI, R.id.etInstituteEI, R.id.etLocationEI}) {
            assertEquals(education.getString(R.string.required_string), error(education, id));
        }
        assertTrue(new EducationInfoRepository(education).getAllEducationInfoByUserId().isEmpty());

        WorkExperienceForm work = start(WorkExperienceForm.class);
        save(work.getWindow().getDecorView());
        for (int id : new int[]{R.id.etDesignationWE, R.id.etCompanyWE, R.id.etDurationFromWE, R.id.etDurationToWE, R.id.actvCityNameWE}) {
            assertEquals(work.getString(R.string.required_string), error(work, id));
        }
        assertTrue(new WorkExperienceRepository(work).getAllWorkExperiencesByUserId().isEmpty());

        CurrentJob_PreferredJob jobs = start(CurrentJob_PreferredJob.class);
        // Both parts are saved in turn, whichever one the switch shows, so the required errors of
        // both parts are checked.
        save(jobs.findViewById(R.id.preferredJobLayout));
        save(jobs.findViewById(R.id.currentJobLayout));
        for (int id : new int[]{R.id.etPreferredDesignationPJ, R.id.etJobCityPJ,
                R.id.etCurrentDesinationCW, R.id.etCurrentCompanyCW, R.id.etFAreaWE, R.id.etJobCityCW}) {
            assertEquals(jobs.getString(R.string.required_string), error(jobs, id));
        }
        assertTrue(new PreferredJobRepository(jobs).getAllPreferredJobsByUserId().isEmpty());
        assertTrue(new CurrentJobRepository(jobs).getAllCurrentJobsByUserId().isEmpty());
    }

    @Test
    public void aToDateNotAfterTheFromDateIsRefused() {
        WorkExperienceForm form = start(WorkExperienceForm.class);
        fillWorkExperience(form);
        // From and To are both 01/01/2018. Equal dates count as not later, so the To field gets
        // the error, the same text is toasted and nothing is stored.
        pickDate(form, R.id.etDurationFromWE, 2018, 0, 1);
        pickDate(form, R.id.etDurationToWE, 2018, 0, 1);

        save(form.getWindow().getDecorView());

        assertEquals("'To date' should be greater", error(form, R.id.etDurationToWE));
        assertEquals("'To date' should be greater", ShadowToast.getTextOfLatestToast());
        // The From field must stay unmarked, so the refusal is tied to the To date alone.
        assertNull(error(form, R.id.etDurationFromWE));
        assertTrue(new WorkExperienceRepository(form).getAllWorkExperiencesByUserId().isEmpty());
    }
}
