/*
 * Tests each profile section's edit dialog, the summary fragment and the list adapters, all hosted
 * in a bare AppCompatActivity. A dialog is opened through its own class. shown() captures it into
 * the dialog field, and type, click and field then act on that dialog, so shown() must run after
 * each opening and before any of them. Stored rows are read back from the section's repository and
 * rendered through its adapter in an off-screen RecyclerView, where row and popup reach them.
 * Grouped tests reuse helpers for blank required fields, list dialogs with duplicates, and row
 * popups that edit or remove.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.*;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.*;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.*;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

/** The twelve profile sections as Home hosts them: their Edit dialogs, SummaryDialogFragment and list adapters. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * Every test here writes to the database, so the rule clears the shared database object after
     * each one.
     */
    @Rule
    public DatabaseRule databaseRule = new DatabaseRule();

    /**
     * Hosts every dialog, fragment and adapter; the speech test also delivers the recognizer's
     * answer through it.
     */
    private AppCompatActivity activity;
    /**
     * The most recently shown dialog, set only by shown(). The typing, clicking and reading
     * helpers use it, so it is stale if a new dialog opens without another call to shown().
     */
    private Dialog dialog;

    @Before
    public void setUp() {
        // The theme is set on the built but not yet created activity, so it is in place before
        // setup() runs onCreate and inflates views.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    // ---- helpers: fill and click the shown dialog, host an adapter, use a row's popup

    private void shown() {
        // Idling first lets a show call or fragment commit posted to the main looper run, so the
        // latest dialog is the one just opened.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        // Lays the dialog out so the lists inside it create their rows before the test looks for
        // them.
        layout(dialog.getWindow().getDecorView());
    }

    /**
     * Arguments alternate view id and text, so an odd count runs past the end and throws. Each id
     * must name an EditText in the current dialog.
     */
    private void type(Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * Clicks run in the given order on the same dialog. A click that saves may dismiss it, so the
     * new layout pass runs only while it still shows.
     */
    private void click(int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
        if (dialog.isShowing()) {
            layout(dialog.getWindow().getDecorView());
        }
    }

    private String field(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Exact sizes of 1080 by 4000 pixels give views a real size without a screen; 4000 pixels tall
     * leaves room for every row these tests create.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * The RecyclerView is never attached to a window. Measuring and laying it out is what makes it
     * bind rows, so getChildAt returns them afterwards.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        layout(recyclerView);
        return recyclerView;
    }

    /**
     * The child index equals the adapter position only because every row fits in the laid-out
     * height, so none is scrolled off or recycled.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private void popup(RecyclerView list, int moreId, int itemId) {
        // Only the first row's more button is used. The menu item is triggered directly on the
        // popup Robolectric saw last.
        list.getChildAt(0).findViewById(moreId).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
        // Idling lets a dialog opened by the menu item appear before the caller's shown().
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void showSummary() {
        // The transaction's commit is posted to the looper; shown() idles it, so the fragment's
        // dialog exists before it is read.
        new SummaryDialogFragment().show(activity.getSupportFragmentManager().beginTransaction(), "summaryDialog");
        shown();
    }

    /**
     * Turns each item into one string, so lists of different models compare against plain name
     * lists.
     */
    private static <T> List<String> names(List<T> items, Function<T, String> name) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(name.apply(item));
        }
        return names;
    }

    private static List<String> stored(Summary summary) {
        // An absent summary counts as an empty list and a stored one as a one-item list of its
        // text, so the summary fits helpers that expect lists.
        return summary == null ? new ArrayList<String>() : asList(summary.getMSummary());
    }

    // ---- one add-then-list job per section

    @Test
    public void summaryIsWrittenSavedListedAndReopenedPrefilled() {
        // Three fields are saved. The objective comes back from the repository, the summary text
        // from the adapter's first row, and reopening the fragment must show the stored about-me
        // text already filled in.
        showSummary();
        type(R.id.etSummary, "Ten years of Android", R.id.etObjective, "Lead a team", R.id.etAboutMe, "Runner");
        click(R.id.btnSaveSummary);

        Summary summary = new SummaryRepository(activity).getSummaryByUserId();
        assertEquals("Lead a team", summary.getObjective());
        assertEquals("Ten years of Android", row(list(new SummaryAdapter(activity, summary, null)), 0, R.id.txtSummary));
        showSummary();
        assertEquals("Runner", field(R.id.etAboutMe));
    }

    @Test
    public void aSpeechResultForRequest100LandsInTheTextBeingWritten() {
        showSummary();
        type(R.id.etObjective, "I want");
        // Per the test's name, the recognised text lands in the field being written, so focus is
        // moved to the objective before the speak button is pressed.
        dialog.findViewById(R.id.etObjective).requestFocus();
        click(R.id.btnSpeakSummary);

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // A request started from a fragment through the support FragmentActivity carries extra
        // bits above the low 16, so the mask leaves the fragment's own code, 100.
        assertEquals(100, asked.requestCode & 0xffff);
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(asList("to build apps")));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, spoken);
        assertEquals("I want to build apps", field(R.id.etObjective));
    }

    @Test
    public void educationIsAddedAndListed() {
        new EditEducationDialog(activity).showDialog();
        shown();
        type(R.id.etDegreeTitleEI, "BSc", R.id.etMajorsEI, "Physics", R.id.etCompletionDateEI, "06/30/2015",
                R.id.etInstituteEI, "PU", R.id.etLocationEI, "Lahore", R.id.etGradesPercentageEI, "3.5");
        ((Spinner) dialog.findViewById(R.id.spnrDegreeLevelEI)).setSelection(3);
        // The CGPA radio button is clicked before Save, so the stored result type is CGPA. Spinner
        // position 3, chosen above, is expected to store Bachelor.
        click(R.id.rb_cgpaEI, R.id.btnSaveEdu);

        List<EducationInfo> stored = new EducationInfoRepository(activity).getAllEducationInfoByUserId();
        assertEquals("Bachelor", stored.get(0).getDegree_level());
        assertEquals("CGPA", stored.get(0).getResult_type());
        // The adapter joins institute and location with a comma and a space, giving PU, Lahore.
        assertEquals("PU, Lahore", row(list(new EducationAdapter(activity, stored, null)), 0, R.id.txtInstitute));
    }

    @Test
    public void workExperienceIsAddedAndListed() {
        new EditWorkExperienceDialog(activity).showDialog();
        shown();
        type(R.id.etDesignationWE, "Developer", R.id.etCompanyWE, "Acme", R.id.etDurationFromWE, "01/01/2018",
                R.id.etDurationToWE, "01/01/2020", R.id.actvCityNameWE, "Lahore");
        click(R.id.btnSaveWE);

        List<WorkExperience> stored = new WorkExperienceRepository(activity).getAllWorkExperiencesByUserId();
        // No country is chosen in the dialog, so the stored one is expected to be the entry at
        // index 160 of the countries array.
        String country = activity.getResources().getStringArray(R.array.countries_array)[160];
        assertEquals(country, stored.get(0).getCountry());
        // The adapter joins city and country with a hyphen.
        assertEquals("Lahore-" + country, row(list(new WorkExperienceAdapter(activity, stored, null)), 0, R.id.txtJobCityCountryWE));
    }

    @Test
    public void projectIsAddedAndListed() {
        new EditProjectDialog(activity).showDialog();
        shown();
        type(R.id.etProjectTitlePD, "Resume Maker", R.id.etCompanyPD, "Acme", R.id.etDurationPD, "6 months",
                R.id.etProjectDescriptionPD, "An app");
        click(R.id.btnSavePD);

        List<Project> stored = new ProjectRepository(activity).getAllProjectsByUserId();
        // The duration is typed as free text and must be stored unchanged.
        assertEquals("6 months", stored.get(0).getDuration());
        assertEquals("Resume Maker", row(list(new ProjectAdapter(activity, stored, null)), 0, R.id.txtProjectTitle));
    }

    @Test
    public void certificateIsAddedAndListed() {
        new EditCertificatesDialog(activity).showDialog();
        shown();
        type(R.id.etCertificationNameEC, "OCP", R.id.etCertificationEnrollmentNoEC, "42", R.id.etCertificationAuthorityEC, "Oracle",
                R.id.etCertificationUrlEC, "http://o.c", R.id.etCertificationCompletionDateEC, "02/02/2019");
        click(R.id.btnSaveCertificate);

        List<Certificate> stored = new CertificateRepository(activity).getAllCertificatesByUserId();
        // The URL is stored as typed text, and the adapter's authority column shows Oracle.
        assertEquals("http://o.c", stored.get(0).getCertification_url());
        assertEquals("Oracle", row(list(new CertificationsAdapter(activity, stored, null)), 0, R.id.txtCertificationAuthority));
    }

    /**
     * Runs on a 360 by 640 dp screen, so widths measured in the dialog are real. One press of the
     * increase button must move a newly added skill to scale 2; the language test shows that new
     * items start at 1.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void skillsAreAddedWithTheirScaleAndListed() {
        new EditSkillsDialog(activity).showDialog();
        shown();
        type(R.id.etSkills, "Java");
        click(R.id.btnAddSkill);
        // requestLayout plus idling runs a real layout of the dialog at the configured screen
        // size, not just the fixed measure that layout() applies.
        dialog.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // A zero width would mean the added item's name is laid out but not visible.
        assertTrue(dialog.findViewById(R.id.txtNameItem1).getWidth() > 0);
        dialog.<RecyclerView>findViewById(R.id.recyclerViewSkills).getChildAt(0).findViewById(R.id.btnIncreaseScale).performClick();
        click(R.id.btnSaveSkills);

        List<Skill> stored = new SkillRepository(activity).getAllSkillsByUserId();
        assertEquals("2", stored.get(0).getSkillScale());
        assertEquals("Java", row(list(new SkillAdapter(activity, stored, null)), 0, R.id.txtSkillName));
    }

    @Test
    public void industryIsAddedAndListed() {
        new EditIndustryDialog(activity).showDialog();
        shown();
        type(R.id.etIndustry, "Software");
        // The typed industry is first put on the dialog's list by the add button; Save then stores
        // that list.
        click(R.id.btnAddIndustry1, R.id.btnSaveIndustry);

        List<Industry> stored = new IndustryRepository(activity).getAllIndustrysByUserId();
        assertEquals("Software", row(list(new IndustryAdapter(activity, stored, null)), 0, R.id.txtIndustryName));
    }

    @Test
    public void functionalAreaIsAddedAndListed() {
        new EditFunctionalAreaDialog(activity).showDialog();
        shown();
        type(R.id.etFunctionalArea, "Engineering");
        // Add, then Save, in one call: the functional area goes onto the dialog's list and from
        // there into the store.
        click(R.id.btnAddFA, R.id.btnSaveFA);

        List<FunctionalArea> stored = new FunctionalAreaRepository(activity).getAllFunctionalAreasByUserId();
        assertEquals("Engineering", row(list(new FunctionalAreaAdapter(activity, stored, null)), 0, R.id.txtFunctionalAreaName));
    }

    @Test
    public void awardIsAddedAndListed() {
        new EditAwardsDialog(activity).showDialog();
        shown();
        type(R.id.etAwardTitle, "Best Paper", R.id.etAwardAuthority, "ACM");
        dialog.findViewById(R.id.etAwardDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 2021, 2, 3 is March 3 and is stored as
        // 03/03/2021.
        picker.updateDate(2021, 2, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.btnSaveAward);

        List<Award> stored = new AwardRepository(activity).getAllAwardsByUserId();
        assertEquals("03/03/2021", stored.get(0).getAward_date());
        assertEquals("Best Paper", row(list(new AwardAdapter(activity, stored, null)), 0, R.id.txtAwardTitle));
    }

    @Test
    public void languagesAreAddedWithTheirScaleAndListed() {
        new EditLanguagesDialog(activity).showDialog();
        shown();
        type(R.id.etLanguage, "Urdu");
        click(R.id.btnAddLanguage);
        type(R.id.etLanguage, "English");
        click(R.id.btnAddLanguage);
        // Only the second language, English, has its scale raised, so the stored scales read 1
        // then 2 in the order the languages were added.
        dialog.<RecyclerView>findViewById(R.id.recyclerViewLanguages).getChildAt(1).findViewById(R.id.btnIncreaseScale).performClick();
        click(R.id.btnSaveLanguage);

        List<Language> stored = new LanguageRepository(activity).getAllLanguagesByUserId();
        assertEquals(asList("1", "2"), names(stored, Language::getLanguage_proficiency));
        // Row 1 of the rendered list must be English, so the adapter keeps the stored order.
        assertEquals("English", row(list(new LanguageAdapter(activity, stored, null)), 1, R.id.txtLanguageName));
    }

    @Test
    public void referenceIsAddedAndListed() {
        new EditReferencesDialog(activity).showDialog();
        shown();
        type(R.id.etReferenceName, "Ann", R.id.etReferenceCompany, "Acme", R.id.etReferenceEmail, "ann@acme.com",
                R.id.etReferenceContactNo, "0300");
        click(R.id.btnSaveReferences);

        List<Reference> stored = new ReferenceRepository(activity).getAllReferencesByUserId();
        // The contact number is stored as text, so the leading zero of 0300 survives.
        assertEquals("0300", stored.get(0).getRef_contact_no());
        assertEquals("ann@acme.com", row(list(new ReferenceAdapter(activity, stored, null)), 0, R.id.txtReferenceEmail));
    }

    @Test
    public void hobbyIsAddedAndListed() {
        new EditHobbiesDialog(activity).showDialog();
        shown();
        type(R.id.etHobby, "Reading");
        // Add and Save are clicked in sequence; the stored hobby must then show in the adapter's
        // first row.
        click(R.id.btnAddHobby, R.id.btnSaveHobby);

        List<Hobby> stored = new HobbyRepository(activity).getAllHobbysByUserId();
        assertEquals("Reading", row(list(new HobbyAdapter(activity, stored, null)), 0, R.id.txtHobbyName));
    }

    // ---- grouped: validation, list dialogs, popup edit and remove, gFunctions

    private void refusedEmpty(int button, int requiredField, Callable<List<?>> stored) throws Exception {
        // Called right after a dialog is opened. It captures the dialog, presses the given button
        // with every field blank, and expects the named field to carry the required text as its
        // error and the section's store to stay empty. The Callable lets each section supply its
        // own query.
        shown();
        click(button);
        assertEquals(activity.getString(R.string.required_string), ((EditText) dialog.findViewById(requiredField)).getError().toString());
        assertTrue(stored.call().isEmpty());
    }

    @Test
    public void anEmptyRequiredFieldShowsItsErrorAndNothingIsStored() throws Exception {
        new EditEducationDialog(activity).showDialog();
        refusedEmpty(R.id.btnSaveEdu, R.id.etMajorsEI, () -> new EducationInfoRepository(activity).getAllEducationInfoByUserId());
        new EditWorkExperienceDialog(activity).showDialog();
        // Several sections are checked through an add button instead of Save; either way the named
        // field must be marked and nothing stored.
        refusedEmpty(R.id.btnAddWE, R.id.actvCityNameWE, () -> new WorkExperienceRepository(activity).getAllWorkExperiencesByUserId());
        new EditProjectDialog(activity).showDialog();
        refusedEmpty(R.id.btnSavePD, R.id.etProjectDescriptionPD, () -> new ProjectRepository(activity).getAllProjectsByUserId());
        new EditCertificatesDialog(activity).showDialog();
        refusedEmpty(R.id.btnAddCertificate, R.id.etCertificationEnrollmentNoEC, () -> new CertificateRepository(activity).getAllCertificatesByUserId());
        new EditAwardsDialog(activity).showDialog();
        refusedEmpty(R.id.btnSaveAward, R.id.etAwardDate, () -> new AwardRepository(activity).getAllAwardsByUserId());
        new EditReferencesDialog(activity).showDialog();
        refusedEmpty(R.id.btnSaveReferences, R.id.etReferenceEmail, () -> new ReferenceRepository(activity).getAllReferencesByUserId());
        new EditSkillsDialog(activity).showDialog();
        refusedEmpty(R.id.btnAddSkill1, R.id.etSkills, () -> new SkillRepository(activity).getAllSkillsByUserId());
        new EditLanguagesDialog(activity).showDialog();
        refusedEmpty(R.id.btnAddLanguage1, R.id.etLanguage, () -> new LanguageRepository(activity).getAllLanguagesByUserId());
        new EditIndustryDialog(activity).showDialog();
        refusedEmpty(R.id.btnAddIndustry, R.id.etIndustry, () -> new IndustryRepository(activity).getAllIndustrysByUserId());
        new EditFunctionalAreaDialog(activity).showDialog();
        refusedEmpty(R.id.btnAddFA1, R.id.etFunctionalArea, () -> new FunctionalAreaRepository(activity).getAllFunctionalAreasByUserId());
        new EditHobbiesDialog(activity).showDialog();
        refusedEmpty(R.id.btnAddHobby1, R.id.etHobby, () -> new HobbyRepository(activity).getAllHobbysByUserId());
        showSummary();
        // The summary getter returns one object or null, so stored() turns it into a list for the
        // emptiness check.
        refusedEmpty(R.id.btnSaveSummary, R.id.etSummary, () -> stored(new SummaryRepository(activity).getSummaryByUserId()));

        new EditWorkExperienceDialog(activity).showDialog();
        shown();
        // From 01/01/2020 and To 01/01/2019 put the end a year before the start, so Save must
        // toast the refusal and store nothing.
        type(R.id.etDesignationWE, "Dev", R.id.etCompanyWE, "Acme", R.id.etDurationFromWE, "01/01/2020",
                R.id.etDurationToWE, "01/01/2019", R.id.actvCityNameWE, "Lahore");
        click(R.id.btnSaveWE);
        assertEquals("'To date' should be greater", ShadowToast.getTextOfLatestToast());
        assertTrue(new WorkExperienceRepository(activity).getAllWorkExperiencesByUserId().isEmpty());
    }

    private void collects(int editText, int add, int recyclerView, int delete, int save, Callable<List<String>> stored) throws Exception {
        // Expects exactly one stored item named Old before the dialog opens. Adding A, B, A
        // refuses the second A with a toast. Deleting row 0 drops Old, and after Save the store
        // must hold exactly A and B. So Save replaces the stored items with the dialog's list.
        shown();
        assertEquals(asList("Old"), stored.call());
        for (String name : asList("A", "B", "A")) {
            type(editText, name);
            click(add);
        }
        assertEquals("Item already exists", ShadowToast.getTextOfLatestToast());
        // 3 counts the preloaded Old plus A and B; the refused A adds no row.
        assertEquals(3, dialog.<RecyclerView>findViewById(recyclerView).getAdapter().getItemCount());
        dialog.<RecyclerView>findViewById(recyclerView).getChildAt(0).findViewById(delete).performClick();
        click(save);
        assertEquals(asList("A", "B"), stored.call());
    }

    @Test
    public void listDialogsCollectItemsRefuseDuplicatesDropOneAndSaveReplacesTheStoredOnes() throws Exception {
        // Each section is seeded with one item named Old through its repository before its dialog
        // opens, as collects expects.
        new SkillRepository(activity).insertSkill(new Skill("Old", "3", ""));
        new EditSkillsDialog(activity).showDialog();
        collects(R.id.etSkills, R.id.btnAddSkill, R.id.recyclerViewSkills, R.id.btnDeleteItem1, R.id.btnSaveSkills,
                () -> names(new SkillRepository(activity).getAllSkillsByUserId(), Skill::getSkillName));
        new LanguageRepository(activity).insertLanguage(new Language("Old", "3", ""));
        new EditLanguagesDialog(activity).showDialog();
        collects(R.id.etLanguage, R.id.btnAddLanguage1, R.id.recyclerViewLanguages, R.id.btnDeleteItem1, R.id.btnSaveLanguage,
                () -> names(new LanguageRepository(activity).getAllLanguagesByUserId(), Language::getLanguage_name));
        new IndustryRepository(activity).insertIndustry(new Industry("Old", ""));
        new EditIndustryDialog(activity).showDialog();
        collects(R.id.etIndustry, R.id.btnAddIndustry, R.id.recyclerViewIndustry, R.id.btnDeleteItem2, R.id.btnSaveIndustry,
                () -> names(new IndustryRepository(activity).getAllIndustrysByUserId(), Industry::getIndustry_name));
        new FunctionalAreaRepository(activity).insertFunctionalArea(new FunctionalArea("Old", ""));
        new EditFunctionalAreaDialog(activity).showDialog();
        collects(R.id.etFunctionalArea, R.id.btnAddFA1, R.id.recyclerViewFunctionalArea, R.id.btnDeleteItem2, R.id.btnSaveFA,
                () -> names(new FunctionalAreaRepository(activity).getAllFunctionalAreasByUserId(), FunctionalArea::getFunctional_area_name));
        new HobbyRepository(activity).insertHobby(new Hobby("Old", ""));
        new EditHobbiesDialog(activity).showDialog();
        collects(R.id.etHobby, R.id.btnAddHobby, R.id.recyclerViewHobbies, R.id.btnDeleteItem2, R.id.btnSaveHobby,
                () -> names(new HobbyRepository(activity).getAllHobbysByUserId(), Hobby::getHobbyName));
    }

    private void editedAndRemoved(RecyclerView.Adapter<?> adapter, int more, int field, String shown, int save,
                                  Callable<List<String>> stored) throws Exception {
        // Renders the adapter and opens the first row's edit item. The dialog must show the row's
        // value in the given field. After Changed is typed and saved, the dialog must close and
        // the store hold only Changed. The remove item on the same row must then empty the store.
        RecyclerView list = list(adapter);
        popup(list, more, R.id.btnMenu_edit_item);
        shown();
        assertEquals(shown, field(field));
        type(field, "Changed");
        click(save);
        // A dialog still showing here would mean the save was refused.
        assertFalse(dialog.isShowing());
        assertEquals(asList("Changed"), stored.call());
        popup(list, more, R.id.btnMenu_remove_item);
        assertTrue(stored.call().isEmpty());
    }

    @Test
    public void aRowsPopupEditsTheItemInItsFilledDialogAndRemovesIt() throws Exception {
        // One RecyclerView, never laid out or attached, is passed as the third argument to every
        // adapter below.
        RecyclerView hidden = new RecyclerView(activity);
        SummaryRepository summaries = new SummaryRepository(activity);
        summaries.insert(new Summary("Mine", "", "", ""));
        // The summary adapter takes the single stored summary, not a list.
        editedAndRemoved(new SummaryAdapter(activity, summaries.getSummaryByUserId(), hidden), R.id.btnMoreSummary, R.id.etSummary, "Mine",
                R.id.btnSaveSummary, () -> stored(summaries.getSummaryByUserId()));

        EducationInfoRepository educations = new EducationInfoRepository(activity);
        educations.insertEducationInfo(new EducationInfo("BSc", "Master", "Maths", "01/01/2010", "PU", "Lahore", "CGPA", "3", ""));
        editedAndRemoved(new EducationAdapter(activity, educations.getAllEducationInfoByUserId(), hidden), R.id.btnMoreEducation, R.id.etDegreeTitleEI, "BSc",
                R.id.btnSaveEdu, () -> names(educations.getAllEducationInfoByUserId(), EducationInfo::getDegree_title));

        WorkExperienceRepository works = new WorkExperienceRepository(activity);
        works.insertWorkExperience(new WorkExperience("Dev", "Acme", "01/01/2018", "01/01/2019", "", "", "Lahore", "", "Pakistan", ""));
        editedAndRemoved(new WorkExperienceAdapter(activity, works.getAllWorkExperiencesByUserId(), hidden), R.id.btnMoreWorkExperience, R.id.etCompanyWE, "Acme",
                R.id.btnSaveWE, () -> names(works.getAllWorkExperiencesByUserId(), WorkExperience::getCompany));

        ProjectRepository projects = new ProjectRepository(activity);
        projects.insertProject(new Project("App", "Acme", "1 year", "", "", "", "Built it", ""));
        editedAndRemoved(new ProjectAdapter(activity, projects.getAllProjectsByUserId(), hidden), R.id.btnMoreProject, R.id.etProjectTitlePD, "App",
                R.id.btnSavePD, () -> names(projects.getAllProjectsByUserId(), Project::getProject_title));

        CertificateRepository certificates = new CertificateRepository(activity);
        certificates.insertCertificate(new Certificate("OCP", "42", "Oracle", "http://o.c", "01/01/2019", ""));
        // For certificates the URL field is the one edited, so the check reads the URL column.
        editedAndRemoved(new CertificationsAdapter(activity, certificates.getAllCertificatesByUserId(), hidden), R.id.btnMoreCertification, R.id.etCertificationUrlEC,
                "http://o.c", R.id.btnSaveCertificate, () -> names(certificates.getAllCertificatesByUserId(), Certificate::getCertification_url));

        SkillRepository skills = new SkillRepository(activity);
        skills.insertSkill(new Skill("Java", "3", ""));
        editedAndRemoved(new SkillAdapter(activity, skills.getAllSkillsByUserId(), hidden), R.id.btnMoreSkills, R.id.etSkills, "Java",
                R.id.btnSaveSkills, () -> names(skills.getAllSkillsByUserId(), Skill::getSkillName));

        IndustryRepository industries = new IndustryRepository(activity);
        industries.insertIndustry(new Industry("IT", ""));
        editedAndRemoved(new IndustryAdapter(activity, industries.getAllIndustrysByUserId(), hidden), R.id.btnMoreIndustry, R.id.etIndustry, "IT",
                R.id.btnSaveIndustry, () -> names(industries.getAllIndustrysByUserId(), Industry::getIndustry_name));

        FunctionalAreaRepository areas = new FunctionalAreaRepository(activity);
        areas.insertFunctionalArea(new FunctionalArea("Sales", ""));
        editedAndRemoved(new FunctionalAreaAdapter(activity, areas.getAllFunctionalAreasByUserId(), hidden), R.id.btnMoreFunctionalArea, R.id.etFunctionalArea,
                "Sales", R.id.btnSaveFA, () -> names(areas.getAllFunctionalAreasByUserId(), FunctionalArea::getFunctional_area_name));

        AwardRepository awards = new AwardRepository(activity);
        awards.insertAward(new Award("Gold", "ACM", "01/01/2020", "", ""));
        editedAndRemoved(new AwardAdapter(activity, awards.getAllAwardsByUserId(), hidden), R.id.btnMoreAward, R.id.etAwardTitle, "Gold",
                R.id.btnSaveAward, () -> names(awards.getAllAwardsByUserId(), Award::getAward_title));

        LanguageRepository languages = new LanguageRepository(activity);
        languages.insertLanguage(new Language("Urdu", "4", ""));
        editedAndRemoved(new LanguageAdapter(activity, languages.getAllLanguagesByUserId(), hidden), R.id.btnMoreLanguage, R.id.etLanguage, "Urdu",
                R.id.btnSaveLanguage, () -> names(languages.getAllLanguagesByUserId(), Language::getLanguage_name));

        ReferenceRepository references = new ReferenceRepository(activity);
        references.insertReference(new Reference("Ann", "Acme", "0300", "ann@acme.com", ""));
        editedAndRemoved(new ReferenceAdapter(activity, references.getAllReferencesByUserId(), hidden), R.id.btnMoreReference, R.id.etReferenceName, "Ann",
                R.id.btnSaveReferences, () -> names(references.getAllReferencesByUserId(), Reference::getRef_name));

        HobbyRepository hobbies = new HobbyRepository(activity);
        hobbies.insertHobby(new Hobby("Chess", ""));
        editedAndRemoved(new HobbyAdapter(activity, hobbies.getAllHobbysByUserId(), hidden), R.id.btnMoreHobby, R.id.etHobby, "Chess",
                R.id.btnSaveHobby, () -> names(hobbies.getAllHobbysByUserId(), Hobby::getHobbyName));
    }

    @Test
    public void gFunctionsRulesTheTemplatesRestOn() throws Exception {
        // Both a capitalised name and a padded lower-case one are expected to match. Cooking gives
        // 1, travel gives 10, gym gives 12, and Chess, which matches nothing, gives 0.
        assertEquals(1, gFunctions.findHobbyIcon("Cooking"));
        assertEquals(10, gFunctions.findHobbyIcon(" travel "));
        assertEquals(12, gFunctions.findHobbyIcon("gym"));
        assertEquals(0, gFunctions.findHobbyIcon("Chess"));

        // An empty database must answer false. One stored UserInformation row, with several fields
        // left empty, must turn the answer to true.
        assertFalse(gFunctions.isDataInserted(activity));
        new UserInformationRepository(activity).insertUserInformation(new UserInformation("Ada", "Lovelace", "Engineer", "Single",
                "12/10/1990", "", "", "", "Female", "ada@x.org", "0300", "1 Road", "", "Pakistan", "Lahore", "", "", ""));
        assertTrue(gFunctions.isDataInserted(activity));
    }
}
