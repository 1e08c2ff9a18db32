/*
 * Collects one education entry and inserts it as an EducationInfo record. onCreate binds the
 * fields and prepares a completion-date picker whose chosen date is written into etCompletion as
 * MM/dd/yyyy. Opening the picker through etdCompletionClick limits it to dates up to now.
 * saveEducation calls validateForm, which reads every field, the degree-level spinner and the
 * checked result-type button into member strings before checking the required ones, and then
 * builds the record from those strings.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.BasicInfo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EducationForm extends AppCompatActivity {

        Spinner spnrDegreeLevel;

        EditText etDergee,etMajors,etCompletion,etInstitute,etLocation,etPercentageGPA;

        RadioGroup radioGroup; RadioButton radioButton;

        Calendar myCalendar;
        DatePickerDialog.OnDateSetListener date;

        /**
         * Set by validateForm and read by saveEducation immediately after, so each save uses
         * freshly read values.
         */
        String degree,degreelevel,majors,completion,institute,resultType,location,percentageGPA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_form);

        etDergee=findViewById(R.id.etDegreeTitleEI);
        etMajors=findViewById(R.id.etMajorsEI);
        etCompletion=findViewById(R.id.etCompletionDateEI);
        etInstitute=findViewById(R.id.etInstituteEI);
        etLocation=findViewById(R.id.etLocationEI);
        etPercentageGPA=findViewById(R.id.etGradesPercentageEI);
        spnrDegreeLevel =findViewById(R.id.spnrDegreeLevelEI);
        radioGroup=findViewById(R.id.rgResultTypeEI);

        myCalendar = Calendar.getInstance();
        // Must run before etdCompletionClick so the dialog is given a non-null listener.
        initDatePicker();
    }

    public void saveEducation(View view) {
        if(!validateForm()) return;
        EducationInfo ei = new EducationInfo(degree,degreelevel,majors,completion,institute,location,resultType,percentageGPA,"");
        // A new repository is created for each save; any exception is printed and the activity
        // stays open in either outcome.
        try { new EducationInfoRepository(this).insertEducationInfo(ei); } catch (Exception e) { e.printStackTrace(); }
    }

    public void initDatePicker(){

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Writing into the shared myCalendar makes the next dialog open on the last chosen
                // date.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
    }

    private void updateLabel() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // For example, 30 June 2020 is shown as "06/30/2020".
        etCompletion.setText(sdf.format(myCalendar.getTime()));
    }

    public void etdCompletionClick(View view) {
        DatePickerDialog pd = new DatePickerDialog(this,android.R.style.Theme_Holo_Dialog_NoActionBar ,date,myCalendar.get(Calendar.YEAR),myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));
        // The latest selectable date is the current moment, so future completion dates cannot be
        // picked; no earliest date is set.
        pd.getDatePicker().setMaxDate(System.currentTimeMillis());
        pd.show();
    }

    public Boolean validateForm(){
            Boolean valid=true;
            degree = etDergee.getText().toString().trim();
            majors = etMajors.getText().toString().trim();
            completion = etCompletion.getText().toString().trim();
            institute = etInstitute.getText().toString().trim();
            location = etLocation.getText().toString().trim();
            percentageGPA = etPercentageGPA.getText().toString().trim();
            // The degree level is stored as the degree_level_array entry at the spinner's selected
            // position.
            degreelevel = getResources().getStringArray(R.array.degree_level_array)[spnrDegreeLevel.getSelectedItemPosition()];
            // The result type is the label text of whichever button in the group is checked.
            radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
            resultType = radioButton.getText().toString();

            // Every check runs even after one fails, so all empty fields are marked together; the
            // percentage or GPA is read but not required.
            if(degree.equals("")) {
                valid=false;
                etDergee.setError(getString(R.string.required_string));
            }
            if (majors.equals("")) {
                valid=false;
                etMajors.setError(getString(R.string.required_string));
            }
            if (completion.equals("")) {
                valid=false;
                etCompletion.setError(getString(R.string.required_string));
            }
            if (institute.equals("")) {
                valid=false;
                etInstitute.setError(getString(R.string.required_string));
            }
            if (location.equals("")) {
                valid=false;
                etLocation.setError(getString(R.string.required_string));
            }
            return valid;
    }
}
