/*
 * Robolectric tests that drive the app through its user journeys: splash and policy, menu and
 * drawer navigation, the basic-info form, profile picture cropping, section dialogs, template PDF
 * generation and the preview screen. Data is set up through the repositories, and results are
 * checked through started intents, toasts, dialogs, stored records and the generated PDF. The PDF
 * is read back with PDFBox, pdfText for its text and pdfImages for where images are drawn on page
 * one. Each test runs under DatabaseRule.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.BasicInfo.BasicInfoForm;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.Home;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.MainMenu;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.Methods;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.PreviewResume;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.PrivacyPolicy;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.SelectResumeTemplate;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.Splash;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.ProfilePicture;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Project;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.LanguageRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProfilePictureRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProjectRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SkillRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.UserInformationRepository;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.PDFStreamEngine;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.contentstream.operator.state.Concatenate;
import org.apache.pdfbox.contentstream.operator.state.Restore;
import org.apache.pdfbox.contentstream.operator.state.Save;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.util.Matrix;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppJobsTest {

    @Rule
    public DatabaseRule databaseRule = new DatabaseRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every template writes here and the preview reads it, so template tests delete it or check it
     * between runs.
     */
    private final File pdf = new File(Environment.getExternalStorageDirectory(), ".resumePdf/test_file.pdf");

    /**
     * Takes the next intent from the application's started-activity queue and checks its component
     * class; a null intent or an action-only intent fails with an exception.
     */
    private Intent nextStarted(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Idling the main looper runs work posted by the click before the test asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets text directly, with no click or looper idle.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A full user record, so templates have data; its first and last name are what the PDF checks
     * look for as "ADA LOVELACE".
     */
    private void storeUser() throws Exception {
        new UserInformationRepository(app).insertUserInformation(new UserInformation("Ada", "Lovelace", "Engineer",
                "Single", "12/10/1990", "Manager", "Masters", "", "Female", "ada@example.com", "0300 1234567",
                "Street 1", "", "Pakistan", "Lahore", "54000", "", ""));
    }

    private String pdfText() throws IOException {
        // Try-with-resources closes the document after its text is taken from every page.
        try (PDDocument document = Loader.loadPDF(pdf)) {
            return new PDFTextStripper().getText(document);
        }
    }

    /** Left edge and width of each image drawn on the first page, in drawing order. */
    private List<float[]> pdfImages() throws IOException {
        final List<float[]> images = new ArrayList<>();
        try (PDDocument document = Loader.loadPDF(pdf)) {
            // Only the cm, q and Q operators are registered, so the engine tracks just the
            // transformation matrix and its nesting.
            new PDFStreamEngine() {
                {
                    addOperator(new Concatenate(this));
                    addOperator(new Save(this));
                    addOperator(new Restore(this));
                }

                @Override
                protected void processOperator(Operator operator, List<COSBase> operands) throws IOException {
                    // A "Do" draws an XObject into the unit square mapped by the current matrix,
                    // so its x translation is the left edge and its x scale is the width, in
                    // points. The matrix is read before super processes the operator.
                    if (operator.getName().equals("Do")) {
                        Matrix matrix = getGraphicsState().getCurrentTransformationMatrix();
                        images.add(new float[]{matrix.getTranslateX(), matrix.getScalingFactorX()});
                    }
                    super.processOperator(operator, operands);
                }
            }.processPage(document.getPage(0));
        }
        return images;
    }

    @Test
    public void firstRunShowsThePolicyAndALaterRunGoesStraightToTheMainMenu() throws Exception {
        // With no stored policy flag, Splash ends by starting PrivacyPolicy.
        assertTrue(Start.launch(new Intent(app, Splash.class)).isFinishing());
        Activity policy = Start.launch(nextStarted(PrivacyPolicy.class));
        // Agreeing without the checkbox ticked starts nothing; once it is ticked, agreeing opens
        // MainMenu.
        click(policy, R.id.btnPP_agree);
        assertNull(shadowOf(app).getNextStartedActivity());
        ((CheckBox) policy.findViewById(R.id.chkBoxPP)).setChecked(true);
        click(policy, R.id.btnPP_agree);
        nextStarted(MainMenu.class);

        // A second launch skips the policy, which shows the acceptance was stored.
        Start.launch(new Intent(app, Splash.class));
        nextStarted(MainMenu.class);
    }

    @Test
    public void declineClosesTheApp() throws Exception {
        Activity policy = Start.launch(new Intent(app, PrivacyPolicy.class));
        click(policy, R.id.btnDeclinePP);
        assertTrue(policy.isFinishing());
    }

    /**
     * Each main-menu button and each drawer entry on three screens must open its own destination,
     * and back on the main menu must ask before exiting.
     */
    @Test
    public void mainMenuAndDrawersOpenEachDestinationAndBackAsksBeforeExit() throws Exception {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        int[] buttons = {R.id.btnMyProfileMM, R.id.btnTemplatesMM, R.id.btnPrivacyPolicyMM, R.id.btnRateUsMM, R.id.btnShareMM, R.id.btnMoreAppsMM};
        String[] opened = {Home.class.getName(), SelectResumeTemplate.class.getName(), PrivacyPolicy.class.getName(),
                Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW};
        // The first three buttons open app screens and are compared by class; rate, share and
        // more-apps give action intents and are compared by action.
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(opened[i], i < 3 ? intent.getComponent().getClassName() : intent.getAction());
        }

        // PreviewResume needs a generated PDF to open cleanly, so Template1 writes one with the
        // permission granted; the intents it starts are then cleared so they are not read as
        // drawer results.
        storeUser();
        SelectResumeTemplate templates = Robolectric.setupActivity(SelectResumeTemplate.class);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template1(templates);
        shadowOf(app).clearNextStartedActivities();
        // Each drawer destination has two buttons, the plain id and the one ending in 1, and both
        // must behave the same.
        int[][] drawer = {{R.id.drawerButtonMainMenu, R.id.drawerButtonMainMenu1}, {R.id.drawerButtonMyProfile, R.id.drawerButtonMyProfile1},
                {R.id.drawerButtonTemplates, R.id.drawerButtonTemplates1}, {R.id.drawerButtonPrivacyPolicy, R.id.drawerButtonPrivacyPolicy1},
                {R.id.drawerButtonRateUs, R.id.drawerButtonRateUs1}, {R.id.drawerButtonShare, R.id.drawerButtonShare1},
                {R.id.drawerButtonMoreApps, R.id.drawerButtonMoreApps1}};
        String[] destinations = {MainMenu.class.getName(), Home.class.getName(), SelectResumeTemplate.class.getName(),
                PrivacyPolicy.class.getName(), Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW};
        for (Class<? extends Activity> screen : new Class[]{Home.class, SelectResumeTemplate.class, PreviewResume.class}) {
            Activity activity = Robolectric.setupActivity(screen);
            for (int i = 0; i < drawer.length; i++) {
                for (int id : drawer[i]) {
                    click(activity, id);
                    Intent intent = shadowOf(app).getNextStartedActivity();
                    // Tapping the entry for the screen already shown starts nothing.
                    if (destinations[i].equals(screen.getName())) {
                        assertNull(intent);
                    } else {
                        // Action intents such as share have no component, so their action is
                        // compared instead.
                        assertEquals(destinations[i], intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
                    }
                }
            }
        }

        // Back shows the exit dialog: cancel closes only the dialog, while the exit button
        // finishes the main menu.
        menu.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.buttonCancelExit).performClick();
        assertFalse(exit.isShowing());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonExitApp).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void basicInfoIsSavedShownOnHomeAndReloaded() throws Exception {
        Home home = Robolectric.setupActivity(Home.class);
        // Step one (name, birth date, profession) is filled before btnNextClick, step two (contact
        // and city) before btnSaveBIClick.
        home.openBI(null);
        BasicInfoForm form = (BasicInfoForm) Start.launch(nextStarted(BasicInfoForm.class));
        type(form, R.id.etBIfName, "Ada");
        type(form, R.id.etBIlName, "Lovelace");
        type(form, R.id.etBIdob, "12/10/1990");
        type(form, R.id.etBIprofession, "Engineer");
        form.btnNextClick(null);
        type(form, R.id.etBIemail, "ada@example.com");
        type(form, R.id.etBImobileNo, "0300 1234567");
        type(form, R.id.etBIaddress, "Street 1");
        type(form, R.id.etBIcityName, "Lahore");
        form.btnSaveBIClick(null);

        UserInformation stored = new UserInformationRepository(app).getUserInformationByUserId();
        assertEquals("Lovelace", stored.getLast_name());
        assertEquals("Lahore", stored.getCity());
        // Saving starts Home, which shows the stored data. The age is computed with the same
        // Methods call so the expectation does not depend on today's date.
        home = (Home) Start.launch(nextStarted(Home.class));
        int age = new Methods(app).calculateAge("12/10/1990");
        // The country field was never typed, so the city line uses whatever country the stored
        // record holds.
        assertEquals("Ada Lovelace\n" + age + " Years\nLahore , " + stored.getCountry() + "\nada@example.com\n0300 1234567",
                ((TextView) home.findViewById(R.id.txtUserName)).getText() + "\n" + ((TextView) home.findViewById(R.id.txtAge)).getText()
                        + "\n" + ((TextView) home.findViewById(R.id.txtCity)).getText() + "\n" + ((TextView) home.findViewById(R.id.txtEmail)).getText()
                        + "\n" + ((TextView) home.findViewById(R.id.txtMobileNo)).getText());

        // A new form prefills both steps from the stored record.
        Activity reopened = Robolectric.setupActivity(BasicInfoForm.class);
        assertEquals("Engineer", ((EditText) reopened.findViewById(R.id.etBIprofession)).getText().toString());
        assertEquals("Street 1", ((EditText) reopened.findViewById(R.id.etBIaddress)).getText().toString());
    }

    /**
     * Home starts the cropper for a result, and the cropper starts an ACTION_GET_CONTENT picker.
     * The test answers the picker with the PNG written to the cache, then passes the cropper's OK
     * result back to Home, as the system would.
     */
    private static void pickAndCrop(Home home, Bitmap image) throws IOException {
        File picked = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.picImage(null);
        Intent cropIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(home).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    @Test
    public void profilePictureIsPickedCroppedStoredAndShown() throws Exception {
        Home home = Robolectric.setupActivity(Home.class);
        // A 400×300 image ends up saved as a 750×750 PNG, and its path is stored as the offline
        // picture URI.
        pickAndCrop(home, Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));

        File saved = new File(Environment.getExternalStorageDirectory(), ".resume_maker/profile_picture.png");
        assertEquals(saved.getAbsolutePath(), new ProfilePictureRepository(app).getProfilePicture().getPic_offline_uri());
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        assertEquals(750, picture.getWidth());
        assertEquals(750, picture.getHeight());
        assertNotNull(((ImageView) home.findViewById(R.id.imgViewDP)).getDrawable());

        // A second, all-red pick must replace the shown picture, checked at its centre pixel.
        Bitmap red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        pickAndCrop(home, red);
        Bitmap shown = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.imgViewDP)).getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void sectionsOpenTheirDialogsAndListStoredItemsFromHome() throws Exception {
        Home home = Robolectric.setupActivity(Home.class);
        int[] edits = {R.id.btnEducationEdit, R.id.btnWEEdit, R.id.btnProjectEdit, R.id.btnCertificatesEdit, R.id.btnSkillsEdit,
                R.id.btnIndustryEdit, R.id.btnFunctionalAreaEdit, R.id.btnAwardsEdit, R.id.btnLanguagesEdit, R.id.btnReferencesEdit, R.id.btnHobbiiesEdit};
        for (int id : edits) {
            // Keeping the previous dialog proves that each edit button opened a new one.
            Dialog before = ShadowDialog.getLatestDialog();
            click(home, id);
            assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() >= 300);
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The summary editor is the DialogFragment tagged "summaryDialog", not a plain Dialog.
        click(home, R.id.btnSummaryEdit);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("summaryDialog"));

        // An empty project list gives a toast; after two inserts the dropdown shows two rows.
        click(home, R.id.btnProjectDropdown);
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
        new ProjectRepository(app).insertProject(new Project("Engine Notes", "Babbage & Co", "1 year", "", "", "", "Notes", ""));
        new ProjectRepository(app).insertProject(new Project("Tables", "Babbage & Co", "2 years", "", "", "", "Notes", ""));
        click(home, R.id.btnProjectDropdown);
        RecyclerView list = home.findViewById(R.id.recyclerViewProject);
        assertEquals(2, list.getChildCount());

        // The row menu's edit item opens the dialog prefilled with that project, and its remove
        // item leaves one stored project.
        list.getChildAt(0).findViewById(R.id.btnMoreProject).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.btnMenu_edit_item));
        assertEquals("Engine Notes", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etProjectTitlePD)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btnMoreProject).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.btnMenu_remove_item));
        assertEquals(1, new ProjectRepository(app).getAllProjectsByUserId().size());
    }

    @Test
    public void aTemplateTappedWithPermissionWritesItsPdfAndOpensThePreview() throws Exception {
        storeUser();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Home home = Robolectric.setupActivity(Home.class);
        click(home, R.id.btnSelectTemplate);
        SelectResumeTemplate templates = (SelectResumeTemplate) Start.launch(nextStarted(SelectResumeTemplate.class));
        GridView grid = templates.findViewById(R.id.gridViewSelectTemplate);
        // The grid offers ten templates. Tapping one shows a progress dialog, and 200 ms later the
        // preview starts with the name in the PDF.
        assertEquals(10, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        nextStarted(PreviewResume.class);
        assertTrue(pdfText().contains("ADA LOVELACE"));
    }

    @Test
    public void previewShowsTheFirstPageSavesSharesAndReturnsToEdit() throws Exception {
        storeUser();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupActivity(PreviewResume.class);
        // With no PDF written yet, the preview shows a toast naming FileNotFoundException.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
        new com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template1(Robolectric.setupActivity(AppCompatActivity.class));
        PreviewResume preview = (PreviewResume) Start.launch(nextStarted(PreviewResume.class));
        Bitmap page = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.IVPdfView)).getDrawable()).getBitmap();
        // The first page is rendered into the image view 595 px wide.
        assertEquals(595, page.getWidth());
        // Checks every second pixel in both directions and stops at the first one whose red
        // channel is below 100, proving something other than white or red was drawn.
        boolean inked = false;
        for (int y = 0; y < page.getHeight() && !inked; y += 2) {
            for (int x = 0; x < page.getWidth() && !inked; x += 2) {
                inked = Color.red(page.getPixel(x, y)) < 100;
            }
        }
        assertTrue(inked);

        // The saved copy under "Resume Maker" must have the same byte length as the generated
        // file.
        click(preview, R.id.btnSaveDocument);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Resume Maker").listFiles();
        assertEquals(pdf.length(), saved[0].length());
        click(preview, R.id.btnShareDocument);
        // Share opens a chooser whose inner ACTION_SEND carries a content URI made of the package
        // name plus ".share" and the resume_pdf path.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://" + app.getPackageName() + ".share/resume_pdf/test_file.pdf", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        click(preview, R.id.btnEditDocument);
        nextStarted(Home.class);
    }

    @Test
    public void ageCountsWholeYearsFromTheDateOfBirth() {
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        day.add(Calendar.YEAR, -30);
        assertEquals(30, new Methods(app).calculateAge(format.format(day.getTime())));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(29, new Methods(app).calculateAge(format.format(day.getTime())));
    }

    @Test
    public void eachBasicInfoStepRefusesItsEmptyRequiredFields() {
        // Empty fields on step one get "* required" and the form stays on BasicInfo1; empty fields
        // on step two get the same error, and no user record is stored.
        BasicInfoForm form = Robolectric.setupActivity(BasicInfoForm.class);
        form.btnNextClick(null);
        for (int id : new int[]{R.id.etBIfName, R.id.etBIlName, R.id.etBIdob, R.id.etBIprofession}) {
            assertEquals("* required", ((EditText) form.findViewById(id)).getError().toString());
        }
        assertEquals(View.VISIBLE, form.findViewById(R.id.BasicInfo1).getVisibility());
        form.btnSaveBIClick(null);
        for (int id : new int[]{R.id.etBIemail, R.id.etBImobileNo, R.id.etBIaddress, R.id.etBIcityName}) {
            assertEquals("* required", ((EditText) form.findViewById(id)).getError().toString());
        }
        assertNull(new UserInformationRepository(app).getUserInformationByUserId());
    }

    @Test
    public void withoutDataTheWarningOffersBothWaysAndWithoutPermissionNothingIsWritten() throws Exception {
        // With no user data, a warning offers inserting data, which goes to Home, or continuing,
        // which goes to the templates.
        Home home = Robolectric.setupActivity(Home.class);
        click(home, R.id.btnSelectTemplate);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonInsertDataWarningDialog).performClick();
        nextStarted(Home.class);
        click(home, R.id.btnSelectTemplate);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonContinueWarningDialog).performClick();
        SelectResumeTemplate templates = (SelectResumeTemplate) Start.launch(nextStarted(SelectResumeTemplate.class));

        GridView grid = templates.findViewById(R.id.gridViewSelectTemplate);
        // Without the storage permission, tapping a template requests it, shows a toast, and
        // writes no PDF.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(templates).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("Please allow permissions to proceed", ShadowToast.getTextOfLatestToast());
        assertFalse(pdf.exists());
    }

    @Test
    public void eachTemplateWritesAPdfHoldingTheUsersName() throws Exception {
        storeUser();
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // Template1 to Template10 are built by name through their Context constructor. The text is
        // upper-cased because templates differ in letter case, and deleting the file each time
        // both proves it was written and keeps the next check on a fresh file.
        for (int n = 1; n <= 10; n++) {
            Class.forName("com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template" + n)
                    .getConstructor(android.content.Context.class).newInstance(activity);
            assertTrue("Template" + n, pdfText().toUpperCase().contains("ADA LOVELACE"));
            assertTrue(pdf.delete());
        }
    }

    @Test
    public void aPictureThatCannotBeReadStopsEachTemplateWithAMessageAndNoPreview() throws Exception {
        storeUser();
        // The stored picture path points to a file this test never writes.
        new ProfilePictureRepository(app).insert(new ProfilePicture("", new File(Environment.getExternalStorageDirectory(), ".resume_maker/profile_picture.png").getPath(), ""));
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        for (int n = 1; n <= 10; n++) {
            Class.forName("com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template" + n)
                    .getConstructor(android.content.Context.class).newInstance(activity);
            // Each template starts no preview and shows exactly one toast, so after template n the
            // toast count is n.
            assertNull("Template" + n, shadowOf(app).getNextStartedActivity());
            assertEquals(n, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void template8KeepsItsLanguageAndSkillColumnsWhenMoreAreStoredThanItPrints() throws Exception {
        storeUser();
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // Three languages and four skills give a baseline image count. A fourth language and a
        // fifth skill must not change how many images are drawn.
        for (int n = 1; n <= 3; n++) {
            new LanguageRepository(app).insertLanguage(new Language("Language" + n, "3", ""));
            new SkillRepository(app).insertSkill(new Skill("Skill" + n, "3", ""));
        }
        new SkillRepository(app).insertSkill(new Skill("Skill4", "3", ""));
        new com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template8(activity);
        int printed = pdfImages().size();
        new LanguageRepository(app).insertLanguage(new Language("Language4", "3", ""));
        new SkillRepository(app).insertSkill(new Skill("Skill5", "3", ""));
        new com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template8(activity);
        assertEquals(printed, pdfImages().size());
    }

    @Test
    public void template9GivesItsLanguageNamesFourNinthsOfTheRow() throws Exception {
        storeUser();
        new LanguageRepository(app).insertLanguage(new Language("English", "3", ""));
        new com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template9(Robolectric.setupActivity(AppCompatActivity.class));
        List<float[]> images = pdfImages();
        // With one language, its level bar is the last image drawn, 100 pt wide. Its left edge is
        // expected at 19 + 206 × 4 / 9 + 2 = 19 + 91.56 + 2 ≈ 112.56, within 1 pt.
        float[] levelBar = images.get(images.size() - 1);
        assertEquals(100, levelBar[1], 0.1);
        // the 206 pt wide language table starts at 19 pt; its bar column at 4/9 of it (and the cell's 2 pt padding)
        assertEquals(19 + 206f * 4 / 9 + 2, levelBar[0], 1);
    }
}
