/*
 * Activity that shows a stored résumé profile: a header built from the user information record, a
 * profile picture, and twelve collapsible sections. Each section has an edit button that opens an
 * input dialog and a dropdown button that reads that section's records from its repository and
 * shows or hides a RecyclerView. onCreate binds every view and then calls loadData. onClick
 * handles every button by view id, and the navigation drawer is closed after any click. Picking a
 * picture runs picImage, then the crop activity, then onActivityResult, then saveImage, which
 * writes a PNG file and replaces the stored ProfilePicture record that loadData reads back.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.AwardAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.CertificationsAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.EducationAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.FunctionalAreaAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.HobbyAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.IndustryAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.LanguageAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.ProjectAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.ReferenceAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.SkillAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.SummaryAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.WorkExperienceAdapter;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.BasicInfo.BasicInfoForm;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Dialogs.DataWarningDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditAwardsDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditCertificatesDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditEducationDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditFunctionalAreaDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditHobbiesDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditIndustryDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditLanguagesDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditProjectDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditReferencesDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditSkillsDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditWorkExperienceDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.SummaryDialogFragment;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Award;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Certificate;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.FunctionalArea;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Industry;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.ProfilePicture;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Project;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Reference;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.AwardRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.CertificateRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.FunctionalAreaRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.HobbyRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.IndustryRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.LanguageRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProfilePictureRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProjectRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ReferenceRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SkillRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SummaryRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.UserInformationRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.WorkExperienceRepository;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Home extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept so onClick can show the summary dialog under the tag "summaryDialog", which is the tag
     * onActivityResult uses to find it again.
     */
    private DialogFragment dialogFragmentSummary;
    private CircleImageView imgViewDP;
    /**
     * Results with this request code are passed on to the summary dialog fragment and not handled
     * here. The value differs from the 0 and 1 cases in onActivityResult's switch, since duplicate
     * case labels would not compile.
     */
    private final int REQUEST_CODE_INPUT_SPEECH = 100;
    private ImageButton openNavHome;
    private SharedPreferences loginPrefs;
    private TextView txtName, txtAge, txtCity, txtEmail, txtMobile, txtJobTitle, txtCompanyName, txtYearExperience;
    private DrawerLayout drawer;
    /**
     * The twelve section lists. Each dropdown button toggles one of them, and hideAll collapses
     * all of them whenever an edit dialog opens.
     */
    private RecyclerView recyclerViewSummary, recyclerViewEducation, recyclerViewWE, recyclerViewProject,
            recyclerViewCertificates, recyclerViewSkills, recyclerViewIndustry, recyclerViewFA, recyclerViewAward, recyclerViewLanguage,
            recyclerViewReferences, recyclerViewHobby;

    private UserInformationRepository repository;
    /**
     * Holds the last record read by loadData. It is null when the repository has no user record.
     */
    private UserInformation information;
    /**
     * Set in onCreate. Because the field is static, it always points to the root layout of the
     * most recently created Home.
     */
    public static View homeView;
    private Methods methods;  //for Age Calculation


    /**
     * Every view field is bound before loadData runs, because loadData writes into the text views
     * and imgViewDP. Order matters here: views first, then the helpers and repository, then the
     * drawer, then the data load, then the banner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        homeView = findViewById(R.id.homeRootLayout);

        txtName = findViewById(R.id.txtUserName);
        txtAge = findViewById(R.id.txtAge);
        txtCity = findViewById(R.id.txtCity);
        txtEmail = findViewById(R.id.txtEmail);
        txtMobile = findViewById(R.id.txtMobileNo);
        txtJobTitle = findViewById(R.id.txtJobTitle);
        txtCompanyName = findViewById(R.id.txtCompanyName);
        txtYearExperience = findViewById(R.id.txtExperience);
        imgViewDP = findViewById(R.id.imgViewDP);

        openNavHome  = (ImageButton) findViewById(R.id.buttonNavHome);

        recyclerViewSummary = findViewById(R.id.recyclerViewSummary);
        recyclerViewEducation = findViewById(R.id.recyclerViewEducation);
        recyclerViewWE = findViewById(R.id.recyclerViewWorkExperience);
        recyclerViewProject = findViewById(R.id.recyclerViewProject);
        recyclerViewCertificates = findViewById(R.id.recyclerViewCertifications);
        recyclerViewSkills = findViewById(R.id.recyclerViewSkills);
        recyclerViewIndustry = findViewById(R.id.recyclerViewIndustry);
        recyclerViewFA = findViewById(R.id.recyclerViewFunctionalArea);
        recyclerViewAward = findViewById(R.id.recyclerViewAward);
        recyclerViewLanguage = findViewById(R.id.recyclerViewLanguages);
        recyclerViewReferences = findViewById(R.id.recyclerViewReferences);
        recyclerViewHobby = findViewById(R.id.recyclerViewHobbies);

        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        methods = new Methods(this);
        repository = new UserInformationRepository(Home.this);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle is built without a toolbar. addDrawerListener lets it follow open and close
        // events, and syncState matches its indicator to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // loadData runs the same query again and overwrites this field, so this first read is
        // replaced right away.
        information = repository.getUserInformationByUserId();
        loadData();
        // The custom header button opens the drawer from its start edge, because the activity uses
        // no toolbar toggle button.
        openNavHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        showBanner();
    }

    /**
     * Passes this layout's AdView and a default AdRequest, built with no added options, to
     * Splash.showAdmobBanner.
     */
    public void showBanner()
    {
        Splash.showAdmobBanner(this, (AdView) findViewById(R.id.adView), new AdRequest.Builder().build());
    }

    /**
     * Public with a single View parameter, which is the form Android needs for a handler named in
     * layout XML. finish() removes this Home, so the header is built again from onCreate only if
     * Home is started again.
     */
    public void openBI(View v) {
        startActivity(new Intent(Home.this, BasicInfoForm.class));
        finish();
    }

    /**
     * Fills the header from the stored record. For example, first name "Ana" and last name "Lee"
     * give "Ana Lee", city "Lyon" and country "France" give "Lyon , France", and a calculateAge
     * result of 29 gives "29 Years".
     */
    public void loadData()
    {
        information = repository.getUserInformationByUserId();
        if (information != null)
        {
            // Puts the loaded record into the static gFunctions.cUserInformation so other code can
            // read it.
            gFunctions.cUserInformation = information;
            txtName.setText(information.getFirst_name()+" "+information.getLast_name());
            txtCity.setText(information.getCity()+" , "+information.getCountry());
            txtEmail.setText(information.getEmail());
            txtMobile.setText(information.getMobile_number());
            txtAge.setText(""+methods.calculateAge(information.getDob())+" Years");
        }
        else if (gFunctions.userName != null)
        {
            txtName.setText(gFunctions.userName.toUpperCase());
        }

        // Any failure in loading the picture is printed and ignored, and the avatar keeps its
        // default image. For example, FileProvider.getUriForFile throws IllegalArgumentException
        // for a file outside its configured paths.
        try
        {
            ProfilePictureRepository profilePictureRepository = new ProfilePictureRepository(Home.this);
            ProfilePicture profilePicture = profilePictureRepository.getProfilePicture();
            // null is checked first, then an empty path. A null path would throw inside isEmpty
            // and end up in the catch below.
            if (profilePicture != null && !profilePicture.getPic_offline_uri().isEmpty())
            {
                // The authority, the package name plus ".share", must match a FileProvider
                // declared for the app, or getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(Home.this, getPackageName() + ".share", new File(profilePicture.getPic_offline_uri()));
                Glide.with(Home.this).load(contentUri).into(imgViewDP);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts the cropper directly with guidelines shown. It asks for a 750 by 750 output and a
     * minimum crop of 300 by 300. The result comes back to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void picImage(View v)
    {
        CropImage.activity()
                .setRequestedSize(750, 750)
                .setMinCropResultSize(300, 300)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(Home.this);
    }

    /**
     * Sorts results by request code. Codes 0 and 1 start a second cropping step on a chosen image,
     * and the crop code stores the final picture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQUEST_CODE_INPUT_SPEECH:
                if (resultCode == RESULT_OK && data != null)
                {
                    // Passes the speech result on to the fragment that onClick showed under the
                    // tag "summaryDialog".
                    getSupportFragmentManager().findFragmentByTag("summaryDialog").onActivityResult(REQUEST_CODE_INPUT_SPEECH, resultCode, data);
                }
                break;
            // Gets the image Uri from ImagePicker and crops it with a 300 by 300 minimum. Unlike
            // picImage, it asks for no fixed output size.
            case 0:
                if (resultCode == RESULT_OK)
                {
                    ImagePicker imagePicker = new ImagePicker(this, Home.this);
                    Uri imageUri = imagePicker.getPickImageResultUri(data);
                    CropImage.activity(imageUri)
                            .setMinCropResultSize(300, 300)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                }
                break;
            // Crops the Uri carried in the result intent, with guidelines but no size limits.
            case 1:
                if (resultCode == RESULT_OK)
                {
                    Uri imageUri = data.getData();
                    // start cropping activity for pre-acquired image saved on the device
                    CropImage.activity(imageUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                }
                break;

            // Returns early when there is no intent, before getActivityResult reads it. A
            // cancelled crop with an intent falls through to break and changes nothing.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if (data == null)
                {
                    return;
                }
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK)
                {
                    Uri resultUri = result.getUri();
                    // The cropped image is shown first, so it appears even if decoding or saving
                    // below fails. If an IOException occurs, the image is on screen but not
                    // stored.
                    imgViewDP.setImageURI(resultUri);

                    Bitmap bitmap = null;
                    try
                    {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        saveImage(bitmap);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * One listener serves three groups of buttons. Edit buttons open a dialog. Dropdown buttons
     * query a repository again and toggle a list. Drawer buttons start other screens. Whatever
     * branch runs, the drawer check at the end runs afterwards.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btnSummaryEdit)
        {
            // The summary editor is a DialogFragment shown with a tag. The other editors are
            // dialog classes built with this activity that show themselves through showDialog.
            dialogFragmentSummary = new SummaryDialogFragment();
            dialogFragmentSummary .show(getSupportFragmentManager().beginTransaction(), "summaryDialog");
            // Collapsing every list after opening an editor means the next dropdown click expands
            // the list and queries again, so it shows the edited data.
            hideAll();
        }
        else if (v.getId() == R.id.btnEducationEdit)
        {
            EditEducationDialog editEducationDialog = new EditEducationDialog(this);
            editEducationDialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnWEEdit)
        {
            EditWorkExperienceDialog weDialog = new EditWorkExperienceDialog(this);
            weDialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnProjectEdit)
        {
            EditProjectDialog projectDialog = new EditProjectDialog(this);
            projectDialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnCertificatesEdit)
        {
            EditCertificatesDialog dialog = new EditCertificatesDialog(this);
            dialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnSkillsEdit)
        {
            EditSkillsDialog dialog = new EditSkillsDialog(this);
            dialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnIndustryEdit)
        {
            EditIndustryDialog dialog = new EditIndustryDialog(this);
            dialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnFunctionalAreaEdit)
        {
            EditFunctionalAreaDialog dialog = new EditFunctionalAreaDialog(this);
            dialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnAwardsEdit)
        {
            EditAwardsDialog dialog = new EditAwardsDialog(this);
            dialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnLanguagesEdit)
        {
            EditLanguagesDialog dialog = new EditLanguagesDialog(this);
            dialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnReferencesEdit)
        {
            EditReferencesDialog dialog = new EditReferencesDialog(this);
            dialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnHobbiiesEdit)
        {
            EditHobbiesDialog dialog = new EditHobbiesDialog(this);
            dialog.showDialog();
            hideAll();
        }
        else if (v.getId() == R.id.btnSummaryDropdown)
        {
            // The summary is a single record. It is wrapped in a list of zero or one item so the
            // emptiness check in showData works, while the adapter receives the object itself.
            Summary summary = new SummaryRepository(Home.this).getSummaryByUserId();
            List<Summary> summaryList = new ArrayList<>();
            if (summary != null)
                summaryList.add(summary);

            SummaryAdapter adapter = new SummaryAdapter(Home.this, summary, recyclerViewSummary);
            showData(recyclerViewSummary, summaryList, adapter);
        }
        else if (v.getId() == R.id.btnEducationDropdown)
        {
            // Every dropdown click builds a new adapter from a fresh repository query, so nothing
            // is cached between clicks.
            List<EducationInfo> educationInfoList = new EducationInfoRepository(Home.this).getAllEducationInfoByUserId();
            EducationAdapter adapter = new EducationAdapter(Home.this, educationInfoList, recyclerViewEducation);
            showData(recyclerViewEducation, educationInfoList, adapter);
        }
        else if (v.getId() == R.id.btnWEDropdown)
        {
            List<WorkExperience> workExperiences = new WorkExperienceRepository(Home.this).getAllWorkExperiencesByUserId();
            WorkExperienceAdapter adapter = new WorkExperienceAdapter(Home.this, workExperiences, recyclerViewWE);
            showData(recyclerViewWE, workExperiences, adapter);
        }
        else if (v.getId() == R.id.btnProjectDropdown)
        {
            List<Project> projects = new ProjectRepository(Home.this).getAllProjectsByUserId();
            ProjectAdapter adapter = new ProjectAdapter(Home.this, projects, recyclerViewProject);
            showData(recyclerViewProject, projects, adapter);
        }
        else if (v.getId() == R.id.btnCertificatesDropdown)
        {
            List<Certificate> certificates = new CertificateRepository(Home.this).getAllCertificatesByUserId();
            CertificationsAdapter adapter = new CertificationsAdapter(Home.this, certificates, recyclerViewCertificates);
            showData(recyclerViewCertificates, certificates, adapter);
        }
        else if (v.getId() == R.id.btnSkillsDropdown)
        {
            List<Skill> skills = new SkillRepository(Home.this).getAllSkillsByUserId();
            SkillAdapter adapter = new SkillAdapter(Home.this, skills, recyclerViewSkills);
            showData(recyclerViewSkills, skills, adapter);
        }
        else if (v.getId() == R.id.btnIndustryDropdown)
        {
            List<Industry> industries = new IndustryRepository(Home.this).getAllIndustrysByUserId();
            IndustryAdapter adapter = new IndustryAdapter(Home.this, industries, recyclerViewIndustry);
            showData(recyclerViewIndustry, industries, adapter);
        }
        else if (v.getId() == R.id.btnFunctionalAreaDropdown)
        {
            List<FunctionalArea> fas = new FunctionalAreaRepository(Home.this).getAllFunctionalAreasByUserId();
            FunctionalAreaAdapter adapter = new FunctionalAreaAdapter(Home.this, fas, recyclerViewFA);
            showData(recyclerViewFA, fas, adapter);
        }
        else if (v.getId() == R.id.btnAwardsDropdown)
        {
            List<Award> awards = new AwardRepository(Home.this).getAllAwardsByUserId();
            AwardAdapter adapter = new AwardAdapter(Home.this, awards, recyclerViewAward);
            showData(recyclerViewAward, awards, adapter);
        }
        else if (v.getId() == R.id.btnLanguagesDropdown)
        {
            List<Language> languages = new LanguageRepository(Home.this).getAllLanguagesByUserId();
            LanguageAdapter adapter = new LanguageAdapter(Home.this, languages, recyclerViewLanguage);
            showData(recyclerViewLanguage, languages, adapter);
        }
        else if (v.getId() == R.id.btnReferencesDropdown)
        {
            List<Reference> references = new ReferenceRepository(Home.this).getAllReferencesByUserId();
            ReferenceAdapter adapter = new ReferenceAdapter(Home.this, references, recyclerViewReferences);
            showData(recyclerViewReferences, references, adapter);
        }
        else if (v.getId() == R.id.btnHobbiesDropdown)
        {
            List<Hobby> hobbies = new HobbyRepository(Home.this).getAllHobbysByUserId();
            HobbyAdapter adapter = new HobbyAdapter(Home.this, hobbies, recyclerViewHobby);
            showData(recyclerViewHobby, hobbies, adapter);
        }
        else if (v.getId() == R.id.btnSelectTemplate)
        {
            // Template selection needs gFunctions.isDataInserted to be true. Otherwise a
            // DataWarningDialog is created with this activity instead of opening the template
            // list.
            if (gFunctions.isDataInserted(Home.this))
            {
                startActivity(new Intent(this, SelectResumeTemplate.class));
            }
            else
            {
                new DataWarningDialog(Home.this);
            }
        }
        else if (v.getId() == R.id.drawerButtonMainMenu || v.getId() == R.id.drawerButtonMainMenu1)
        {
            Intent intent = new Intent(Home.this, MainMenu.class);
            startActivity(intent);
            overridePendingTransition(0,0);
        }
        else if (v.getId() == R.id.drawerButtonMyProfile || v.getId() == R.id.drawerButtonMyProfile1)
        {
            // Already in MyProfile
        }
        else if (v.getId() == R.id.drawerButtonTemplates || v.getId() == R.id.drawerButtonTemplates1)
        {
            Intent intent = new Intent(Home.this, SelectResumeTemplate.class);
            startActivity(intent);
            overridePendingTransition(0,0);
        }
        else if (v.getId() == R.id.drawerButtonPrivacyPolicy || v.getId() == R.id.drawerButtonPrivacyPolicy1)
        {
            startActivity(new Intent(Home.this, PrivacyPolicy.class));
            overridePendingTransition(0,0);
        }
        else if (v.getId() == R.id.drawerButtonRateUs || v.getId() == R.id.drawerButtonRateUs1)
        {
            // Rate, share and more-apps actions go to static helpers on Methods with this activity
            // as context.
            Methods.rateUs(Home.this);
        }
        else if (v.getId() == R.id.drawerButtonShare || v.getId() == R.id.drawerButtonShare1)
        {
            Methods.shareApp(Home.this);
        }
        else if (v.getId() == R.id.drawerButtonMoreApps || v.getId() == R.id.drawerButtonMoreApps1)
        {
            Methods.moreApps(Home.this);
        }

        // Runs after every branch, section buttons included. It closes the drawer only if it is
        // open.
        if( drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Toggles one section list. A visible list is hidden whatever the data. A hidden list with an
     * empty result is set visible and then hidden again, and "No Record Found" is shown. A hidden
     * list with data gets a new LinearLayoutManager, a DefaultItemAnimator and the given adapter.
     * The raw List type lets all twelve model types share this one method.
     */
    private void showData(RecyclerView view, List list, RecyclerView.Adapter adapter)
    {
        adapter.notifyDataSetChanged();

        if (view.getVisibility() == View.VISIBLE)
        {
            view.setVisibility(View.GONE);
        }
        else
        {
            view.setVisibility(View.VISIBLE);

            if (list.isEmpty())
            {
                view.setVisibility(View.GONE);
                Toast.makeText(Home.this, "No Record Found", Toast.LENGTH_SHORT).show();
            }
            else
            {
                view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                view.setItemAnimator(new DefaultItemAnimator());
                view.setAdapter(adapter);
            }
        }
    }

    /**
     * Sets all twelve lists to GONE, so the next dropdown click on any section always expands it.
     */
    public void hideAll()
    {
        recyclerViewSummary.setVisibility(View.GONE);
        recyclerViewEducation.setVisibility(View.GONE);
        recyclerViewWE.setVisibility(View.GONE);
        recyclerViewProject.setVisibility(View.GONE);
        recyclerViewCertificates.setVisibility(View.GONE);
        recyclerViewSkills.setVisibility(View.GONE);
        recyclerViewIndustry.setVisibility(View.GONE);
        recyclerViewFA.setVisibility(View.GONE);
        recyclerViewAward.setVisibility(View.GONE);
        recyclerViewLanguage.setVisibility(View.GONE);
        recyclerViewReferences.setVisibility(View.GONE);
        recyclerViewHobby.setVisibility(View.GONE);
    }

    /**
     * Only calls super, so the header is not reloaded on resume. In this code, loadData runs only
     * from onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Writes the bitmap as PNG to the fixed path .resume_maker/profile_picture.png under external
     * storage. mkdirs does nothing when the folder already exists, and any old file is deleted
     * first. The quality value 90 is ignored for PNG, which is lossless. On any exception, the
     * stack trace is printed and the exception text is shown in a toast.
     */
    public void saveImage(Bitmap bb) {
        OutputStream outStream = null;
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/.resume_maker");
        myDir.mkdirs();
        File file = new File(myDir, "profile_picture" + ".png");

        if (file.exists()) file.delete();

        try {
            outStream = new FileOutputStream(file);
            bb.compress(Bitmap.CompressFormat.PNG, 90, outStream);
            outStream.flush();
            outStream.close();

            // The repository record is changed only after the file has been written and closed.
            // Deleting before inserting keeps a single stored picture record.
            ProfilePictureRepository repository = new ProfilePictureRepository(Home.this);
            repository.deleteProfilePicture();
            // Only the absolute file path is filled in; the other two constructor arguments are
            // empty strings.
            ProfilePicture profilePicture = new ProfilePicture("", file.getAbsolutePath(), "");
            repository.insert(profilePicture);

            Toast.makeText(Home.this, "Information saved successfully", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(Home.this, e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * super is not called, so back does not finish this activity. Instead, MainMenu is started on
     * top with a plain intent and no flags.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(Home.this, MainMenu.class);
        startActivity(intent);
    }
}
