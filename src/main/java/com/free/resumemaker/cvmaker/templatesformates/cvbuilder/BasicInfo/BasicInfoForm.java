/*
 * Collects a user's basic profile in two on-screen phases and stores it as a single
 * UserInformation record. onCreate binds the views, fills the four dropdowns from string arrays,
 * prepares the birth-date picker and prefills the form from the stored record or, when there is
 * none, from name fields held in gFunctions. btnNextClick validates the first phase, copies its
 * values into member strings and swaps to the second scroll view. btnSaveBIClick validates the
 * second phase, combines those saved strings with the second phase's fields, replaces the stored
 * record and returns to Home. Spinner choices are converted to and from text by position in the
 * same resource arrays that feed the adapters, so stored values are the array strings themselves.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.BasicInfo;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.Home;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.UserInformation;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.UserInformationRepository;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class BasicInfoForm extends AppCompatActivity {

    EditText etfName,etlName,etProfession,etWebsite,etDob,etZipPostalCode,etMobileNo,etPhoneNo,etEmail,etAddress,etCityName;
    Spinner spnrMaritalStatus,spnrCareerlevel,spnrDegreeLevel, spnrCountries;

    ScrollView basicInfo1, basicInfo2;

    /**
     * Holds the last picked birth date; it starts at the current time, seeds the picker's opening
     * year, month and day, and is formatted into etDob by updateLabel.
     */
    Calendar myCalendar;

    RadioGroup rgGender; RadioButton rbGender, rbMale, rbFemale;

    // UserInformation Information ------
    String ufname,ulname,uProfession,uWebsite,uDOB,ugender,
            umaritalStatus,ucareerLevel,udegreeLevel;
    /**
     * Shared between initDatePicker, which creates it, and etDobClick, which hands it to each new
     * dialog.
     */
    DatePickerDialog.OnDateSetListener date;

    UserInformationRepository userInformationRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info_form);
        // Keeps the soft keyboard hidden when the activity opens, even if one of the text fields
        // takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        etfName=findViewById(R.id.etBIfName);
        etlName=findViewById(R.id.etBIlName);
        etProfession=findViewById(R.id.etBIprofession);
        etWebsite=findViewById(R.id.etBIwebsite);
        etDob=findViewById(R.id.etBIdob);
        etZipPostalCode=findViewById(R.id.etBIpostalCode);
        etMobileNo=findViewById(R.id.etBImobileNo);
        etPhoneNo=findViewById(R.id.etBIhomePhone);
        etEmail=findViewById(R.id.etBIemail);
        etAddress=findViewById(R.id.etBIaddress);
        etCityName=findViewById(R.id.etBIcityName);
        spnrMaritalStatus=findViewById(R.id.spnMaritalStatusBI);
        spnrCareerlevel=findViewById(R.id.spnCareerLevelBI);
        spnrDegreeLevel=findViewById(R.id.spnDegreeLevelBI);
        spnrCountries=findViewById(R.id.spnrCountriesBI);
        rgGender=findViewById(R.id.rgGenderBI);
        rbMale=findViewById(R.id.rbMaleBI);
        rbFemale=findViewById(R.id.rbFemaleBI);

        basicInfo1 = findViewById(R.id.BasicInfo1);
        basicInfo2 = findViewById(R.id.BasicInfo2);

        // Created before loadData runs, because loadData reads the stored record through it.
        userInformationRepository = new UserInformationRepository(this);

        // The adapters must be in place before loadData calls setSelection on the spinners, so
        // this call has to come first.
        initDDLists();//init dropdown elements of basic info
        myCalendar = Calendar.getInstance();
        // Must run before any etDobClick, otherwise the dialog would be given a null listener.
        initDatePicker();
        loadData();
    }

    public void initDatePicker(){

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
    }

    private void updateLabel() {
        // For example, 5 March 1990 becomes "03/05/1990"; Locale.US keeps the digits and
        // separators fixed whatever the device locale, and this text is what gets saved as uDOB.
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        etDob.setText(sdf.format(myCalendar.getTime()));
    }

    public void initDDLists() {//declaring dropdown list of basic info
        // Each adapter is built from the same array that later turns a selected position back into
        // a string, so positions and stored text stay in step.
        ArrayAdapter<String> a= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.career_level_array));
        a.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrCareerlevel.setAdapter(a);

        ArrayAdapter<String> b= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.degree_level_array));
        b.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrDegreeLevel.setAdapter(b);

        ArrayAdapter<String> c= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.marital_status_array));
        c.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrMaritalStatus.setAdapter(c);

        ArrayAdapter<String> d= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.countries_array));
        d.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrCountries.setAdapter(d);

        // loadData runs after this and replaces the default whenever a stored country is found.
        spnrCountries.setSelection(160);//default country index in countries' array
    }

    public void etDobClick(View view) {
        // The dialog opens on myCalendar's date, so after a pick the next opening starts from the
        // chosen date.
        DatePickerDialog pd = new DatePickerDialog(this,android.R.style.Theme_Holo_Dialog_NoActionBar ,date,myCalendar.get(Calendar.YEAR),myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));

        Long dateInMillis = Long.parseLong("568036800000"); //18 years in milisecond
        // 568036800000 ms is 18 × 365.25 days × 86,400,000 ms; subtracting it from now makes the
        // latest selectable date that long ago, so dates within the last 18 years cannot be
        // picked.
        pd.getDatePicker().setMaxDate(System.currentTimeMillis()-dateInMillis);
        pd.show();
    }

    //go to 2nd basic info form: 1st phase done : BASIC INFO
    public void btnNextClick(View view) {
        // On failure every empty phase-one field already carries its error and the view stays on
        // phase one.
        if(!validateForm(1)) return;

        // saving data of first phase to UserInformation -------------
        ufname=etfName.getText().toString();
        ulname=etlName.getText().toString();
        // The birth date is kept as the MM/dd/yyyy text shown in the field, not as a Calendar
        // value.
        uDOB=etDob.getText().toString();
        uWebsite=etWebsite.getText().toString();
        uProfession=etProfession.getText().toString();

        // The selected position indexes the same array the adapter was built from; for example,
        // position 2 reads element 2 of marital_status_array.
        umaritalStatus=getResources().getStringArray(R.array.marital_status_array)[spnrMaritalStatus.getSelectedItemPosition()];
        ucareerLevel=getResources().getStringArray(R.array.career_level_array)[spnrCareerlevel.getSelectedItemPosition()];
        udegreeLevel=getResources().getStringArray(R.array.degree_level_array)[spnrDegreeLevel.getSelectedItemPosition()];

        // Reads the label of the checked button, such as "Male", which is the text setRbGender
        // compares against when the record is reloaded.
        rbGender=findViewById(rgGender.getCheckedRadioButtonId());
        ugender = rbGender.getText().toString();

        // Only visibility changes, so the phase-one fields keep their text for the Back button.
        basicInfo1.setVisibility(View.INVISIBLE); basicInfo2.setVisibility(View.VISIBLE);
    }

    public void btnBackBI_1Click(View view) {
        // Returning to phase one leaves the captured strings as they are; the next Next click
        // re-reads and overwrites them.
        basicInfo1.setVisibility(View.VISIBLE); basicInfo2.setVisibility(View.INVISIBLE);
    }

    public void btnSaveBIClick(View view) {
        // Only phase-two fields are checked here; the phase-one values come from the member
        // strings set by the last successful btnNextClick.
        if(!validateForm(2)) return;
// saving basic info in model --
        //getting element id from save spinner
        int ucountryInt = spnrCountries.getSelectedItemPosition();
        // The country is stored as its array text, looked up by the spinner's position just like
        // the phase-one dropdowns.
        String [] c = getResources().getStringArray(R.array.countries_array);
        String ucountry= c[ucountryInt];

        // Email, phones, address, city and zip are read straight from the fields at save time, and
        // the last two arguments are passed as empty strings.
        UserInformation userInformation=new UserInformation(ufname,ulname,uProfession,umaritalStatus,uDOB,
                ucareerLevel,udegreeLevel,uWebsite,ugender,etEmail.getText().toString(),etMobileNo.getText().toString()
                ,etAddress.getText().toString(),etPhoneNo.getText().toString(),ucountry,etCityName.getText().toString()
                ,etZipPostalCode.getText().toString(),"","");

        Long inserted_user_info_id = null;

        // The delete runs before the insert so only the newly inserted record remains; the toast
        // and the move to Home happen only when both calls return without throwing.
        try {userInformationRepository.deleteUserInformation();
            inserted_user_info_id = userInformationRepository.insertUserInformation(userInformation);
            gFunctions.showToast(this,"Information Saved Successfully");
            startActivity(new Intent(this,Home.class));
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
         userInformation.setUser_info_id(inserted_user_info_id.intValue());
    }

    /**
     * Returns false when any required field of the given phase is empty after trimming; phase 1
     * checks first name, last name, birth date and profession, phase 2 checks email, mobile,
     * address and city, and any other type value returns true.
     */
    public Boolean validateForm(int type){
        Boolean valid = true;
// basic info validation ----------------
        if(type==1){
            // Each check runs even after an earlier one fails, so blank first name and profession
            // are both marked in one pass; trim makes whitespace-only input count as empty.
            if( etfName.getText().toString().trim().equals("") ) {
                etfName.setError( getString(R.string.required_string) );
                valid=false;
            }
            if( etlName.getText().toString().trim().equals("")) {
                etlName.setError( getString(R.string.required_string) );
                valid=false;
            }
            if( etDob.getText().toString().trim().equals("")) {
                etDob.setError( getString(R.string.required_string) );
                valid=false;
            }
            if(etProfession.getText().toString().trim().equals("")) {
                etProfession.setError(getString(R.string.required_string));
                valid=false;
            }
            return valid;
        }

// basic info-2 section ---------------
        else if(type==2){
            if( etEmail.getText().toString().trim().equals("") ) {
                etEmail.setError( getString(R.string.required_string) );
                valid=false;
            }
            if( etMobileNo.getText().toString().trim().equals("")) {
                etMobileNo.setError( getString(R.string.required_string) );
                valid=false;
            }
            if( etAddress.getText().toString().trim().equals("")) {
                etAddress.setError( getString(R.string.required_string) );
                valid=false;
            }
            if(etCityName.getText().toString().trim().equals("")) {
                etCityName.setError( getString(R.string.required_string) );
                valid=false;
            }
             return valid;
        }
            return valid;
    }

    public void loadData(){
        // Returns the stored record, or null when nothing has been saved yet.
        UserInformation ui = userInformationRepository.getUserInformationByUserId();
        if(ui == null) {
            // When both userName and userFname are set, userFname is shown because it is written
            // into etfName last.
            if(gFunctions.userName != null) etfName.setText(gFunctions.userName);
            if(gFunctions.userFname != null) etfName.setText(gFunctions.userFname);
            if(gFunctions.userLname != null) etlName.setText(gFunctions.userLname);
            // Returning here leaves the spinners at their defaults and the gender buttons as the
            // layout sets them.
            return;
        }
        etfName.setText(ui.getFirst_name());
        etlName.setText(ui.getLast_name());
        etProfession.setText(ui.getProfession());
        etWebsite.setText(ui.getWebsite_portfolio());
        etDob.setText(ui.getDob());
        etEmail.setText(ui.getEmail());
        etMobileNo.setText(ui.getMobile_number());
        etPhoneNo.setText(ui.getHome_contact());
        etAddress.setText(ui.getAddress());
        etCityName.setText(ui.getCity());
        etZipPostalCode.setText(ui.getZip_postalcode());

        // Each stored string is turned back into a position; the lookups give -1 when the text
        // matches no array entry.
        spnrCountries.setSelection(getCountryIndex(ui.getCountry()));
        spnrMaritalStatus.setSelection(getM_statusIndex(ui.getMarital_status()));
        spnrCareerlevel.setSelection(getCareerLevelIndex(ui.getCareer_level()));
        spnrDegreeLevel.setSelection(getDegreeLevelIndex(ui.getDegree_level()));

        setRbGender(ui.getGender());
    }

    // load list values in memory for array indexes

    public int getCountryIndex(String name){
        // Reloads the array on each call and returns the first position whose entry equals name,
        // or -1 when none does; the other three index lookups work the same way on their own
        // arrays.
        String [] countries_array = getResources().getStringArray(R.array.countries_array);
        List<String> list_Countries = Arrays.asList(countries_array);
          return list_Countries.indexOf(name);
    }

    public int getM_statusIndex(String name){
        String [] m_status_array = getResources().getStringArray(R.array.marital_status_array);
        List<String> list_m_status = Arrays.asList(m_status_array);
        return list_m_status.indexOf(name);
    }

    public  int getCareerLevelIndex(String title){
        String[] career_levels_array = getResources().getStringArray(R.array.career_level_array);
        List<String> list_career_levels =  Arrays.asList(career_levels_array);
        return list_career_levels.indexOf(title);
    }

    public  int getDegreeLevelIndex(String title){
        String[] degree_levels_array = getResources().getStringArray(R.array.degree_level_array);
        List<String> list_degree_levels =  Arrays.asList(degree_levels_array);
        return list_degree_levels.indexOf(title);
    }

    public void setRbGender(String name){
        // Only the exact, case-sensitive "Male" checks the male button; any other string,
        // including an empty one, checks female, and name must not be null for the equals call.
        if(name.equals("Male")) {
            rbMale.setChecked(true);
            rbFemale.setChecked(false);
        }
        else {
            rbFemale.setChecked(true);
            rbMale.setChecked(false);
        }
    }

    // override default behaviour of onBack Button
    @Override
    public void onBackPressed() {
        // Starts Home explicitly and finishes this activity so it leaves the back stack, instead
        // of the default back behaviour.
        startActivity(new Intent(this,Home.class));
        finish();
    }
}
