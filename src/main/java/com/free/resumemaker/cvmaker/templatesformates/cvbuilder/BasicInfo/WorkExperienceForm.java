/*
 * Activity that collects one work-experience entry from a form and stores it through
 * WorkExperienceRepository. onCreate binds the views, builds the two date-picker listeners and
 * fills the country spinner. The From and To fields are filled by pickers that share one Calendar
 * and write dates as MM/dd/yyyy. saveWorkExperience first calls validateForm, which copies every
 * field into the member strings, marks empty required fields and rejects an end date that is not
 * after the start date. Only when validation passes are those strings packed into a WorkExperience
 * and inserted.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.BasicInfo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.WorkExperienceRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WorkExperienceForm extends AppCompatActivity {

    /**
     * Listener for the end-date picker; it is created in initDatePickerT and handed to the dialog
     * in etdToClick.
     */
    DatePickerDialog.OnDateSetListener date;
    /**
     * Listener for the start-date picker; it is created in initDatePickerF and handed to the
     * dialog in etdFromClick.
     */
    DatePickerDialog.OnDateSetListener dateF;
    /**
     * Both pickers share this one Calendar, and each selection overwrites it. Whichever picker
     * opens next starts on the date last chosen in either one. Before any choice is made, both
     * open on the current date.
     */
    Calendar myCalendar;

    EditText etdesignation,etcompany,etdFrom,etdTo,etrefEmail,etrefNum,etCity,etDescription;
    Spinner spnrCountry;
    AutoCompleteTextView actvCity;

    /**
     * validateForm writes these trimmed form values and saveWorkExperience reads them, so they
     * hold the current input only after a validateForm call.
     */
    String desig,comp,dFrom,dTo,refMail,refNum,city,desc,country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience_form);

        etdesignation = findViewById(R.id.etDesignationWE);
        etcompany = findViewById(R.id.etCompanyWE);
        etdFrom = findViewById(R.id.etDurationFromWE);
        etdTo = findViewById(R.id.etDurationToWE);
        etrefEmail = findViewById(R.id.etReferenceEmailWE);
        etrefNum = findViewById(R.id.etReferenceNumber);
        actvCity = findViewById(R.id.actvCityNameWE);
        etDescription = findViewById(R.id.etDescriptionWE);
        spnrCountry = findViewById(R.id.spnrCountriesWE);

        myCalendar = Calendar.getInstance();

        // The listeners must exist before either picker can open, because the click handlers pass
        // these fields to the dialogs.
        initDatePickerF();
        initDatePickerT();
        initDDLists();
    }

    /**
     * The save runs only after validateForm passes, and that call also refreshes the member
     * strings used to build the WorkExperience, so the order matters. Any exception from the
     * repository insert is printed and swallowed, and this method shows no result to the user.
     */
    public void saveWorkExperience(View v){
        if(!validateForm()){
            return;
        }
        WorkExperience we = new WorkExperience(desig,comp,dFrom,dTo,refMail,refNum,city,desc,country,"");
        try { new WorkExperienceRepository(this).insertWorkExperience(we); } catch (Exception e) { e.printStackTrace(); }
    }

//validate form input fields
    public Boolean validateForm() {
        // Every check runs even after one fails, so all empty required fields get their error
        // marker in a single pass. Email, reference number and description are never checked.
        Boolean isValid = true;


        desig = etdesignation.getText().toString().trim();
        comp = etcompany.getText().toString().trim();
        dFrom = etdFrom.getText().toString().trim();
        dTo = etdTo.getText().toString().trim();
        refMail = etrefEmail.getText().toString().trim();
        refNum = etrefNum.getText().toString().trim();
        city = actvCity.getText().toString().trim();
        desc = etDescription.getText().toString().trim();
        // The spinner position is looked up in the same countries_array that initDDLists loads
        // into the adapter, so the name matches the selected row only while both use that array.
        country = getResources().getStringArray(R.array.countries_array)[spnrCountry.getSelectedItemPosition()];

// Designation    
        if (desig.equals("")) {
            isValid = false;
            etdesignation.setError(getString(R.string.required_string));
        }

// Company  
        if(comp.equals("")){
            isValid = false;
            etcompany.setError(getString(R.string.required_string));
        }

// Starting Date
        if (dFrom.equals("")) {
            isValid = false;
            etdFrom.setError(getString(R.string.required_string));
        }

// Ending Date
        if (dTo.equals("")) {
            isValid = false;
            etdTo.setError(getString(R.string.required_string));
        }

// City        
        if (city.equals("")) {
            isValid = false;
            actvCity.setError(getString(R.string.required_string));
        }
        
 // Date Comparison       
        if(!dTo.equals("") && !dFrom.equals(""))
        {
            Date dateFrom, dateTo;

            // This pattern must match the MM/dd/yyyy pattern that updateLabelF and updateLabelT
            // write, or parsing fails.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            try {
                dateFrom = formatter.parse(dFrom);
                dateTo = formatter.parse(dTo);

                // Equal dates also fail. For example, From 03/15/2020 and To 03/15/2020 give
                // compareTo 0, so the form is rejected, while To 03/16/2020 gives a positive
                // result and passes.
                if (dateTo.compareTo(dateFrom) <= 0) {
                    isValid = false;
                    etdTo.setError("'To date' should be greater");
                    gFunctions.showToast(this, "'To date' should be greater");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return isValid;
    }


    //Start Date methods//

    public void initDatePickerF() {
        // The picker's monthOfYear is zero-based, the same convention as Calendar.MONTH, so it is
        // stored unchanged before the From label is rewritten.
        dateF = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelF();
            }

        };
    }

    private void updateLabelF() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // Locale.US keeps the digits in a form that validateForm can parse back, whatever the
        // device locale.
        etdFrom.setText(sdf.format(myCalendar.getTime()));
    }

    public void etdFromClick(View v) {
        DatePickerDialog mDatePicker = new DatePickerDialog(this,android.R.style.Theme_Holo_Dialog_NoActionBar, dateF, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));
        // The picker cannot go past the current moment, so no future start date can be chosen.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.show();
    }

    //End Date methods//

    public void initDatePickerT() {
        // This listener works like the start listener but writes into etdTo through updateLabelT.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelT();
            }

        };
    }

    private void updateLabelT() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        etdTo.setText(sdf.format(myCalendar.getTime()));
    }

    public void etdToClick(View v) {
        DatePickerDialog mDatePicker = new DatePickerDialog(this,android.R.style.Theme_Holo_Dialog_NoActionBar, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));
        // As with the start picker, no future end date can be chosen.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.show();
    }
    /**
     * The closed spinner uses the dropdown-item layout, while the open list shows single-choice
     * rows.
     */
    public void initDDLists(){
        //Start Country Drop Down
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.countries_array));
        dataAdapter
                .setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrCountry.setAdapter(dataAdapter);
        // This preselects position 160, which must be a valid index into countries_array.
        spnrCountry.setSelection(160);
        //End Country Drop Down
    }
}
