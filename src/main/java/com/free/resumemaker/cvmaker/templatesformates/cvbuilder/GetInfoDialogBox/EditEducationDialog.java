/*
 * Shows a modal dialog for entering one education record, and either inserts it as a new row or
 * updates an existing EducationInfo through EducationInfoRepository. The constructor chosen sets
 * the mode: passing an EducationInfo turns on update mode, which prefills the fields and hides the
 * Add button. showDialog must run before any other method, since validateForm, save and the date
 * picker all use the views and calendar it sets up. Each Add or Save click runs validateForm
 * first, which copies the trimmed inputs into fields that save then reads, so save depends on that
 * order.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class EditEducationDialog {
    /**
     * True only when built with an existing EducationInfo; it decides whether save updates that
     * object or inserts a new row.
     */
    private boolean isUpdate = false;
    Context mContext;
    private EducationInfoRepository educationInfoRepository;
    private EducationInfo mEducationInfo;

    public EditEducationDialog(Context mContext) {
        this.mContext = mContext;
        educationInfoRepository = new EducationInfoRepository(mContext);

    }

    public EditEducationDialog(Context mContext, EducationInfo mEducationInfo) {
        this.mContext = mContext;
        educationInfoRepository = new EducationInfoRepository(mContext);
        this.mEducationInfo = mEducationInfo;
        isUpdate = true;
    }

    private Calendar myCalendar;
    private DatePickerDialog.OnDateSetListener date;
    private EditText etInstitute, etLocation, etMajors, etDergee, etCompletion, etPercentageGPA;
    private RadioButton radioButton,radioButton1,radioButton2;
    private RadioGroup radioGroup;
    private Spinner spnrDegreeLevel;
    private Button btnAdd, btnSave, btnClose;
    List<String> degreeLevelList;

    /**
     * Filled by validateForm from the current inputs and read by save, so they hold whatever the
     * last validation saw.
     */
    private String degree, majors, completion, institute,
            location, resultType, percentageGPA;
    private  String degreelevel;

    public void showDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_education);

        // The same array order backs the spinner, so a spinner position maps straight to an entry
        // here, and indexOf below maps a stored level back to a position.
        degreeLevelList = Arrays.asList(mContext.getResources().getStringArray(R.array.degree_level_array));


        etDergee = dialog.findViewById(R.id.etDegreeTitleEI);
        etMajors = dialog.findViewById(R.id.etMajorsEI);
        etCompletion = dialog.findViewById(R.id.etCompletionDateEI);
        etInstitute = dialog.findViewById(R.id.etInstituteEI);
        etLocation = dialog.findViewById(R.id.etLocationEI);
        etPercentageGPA = dialog.findViewById(R.id.etGradesPercentageEI);
        spnrDegreeLevel =  dialog.findViewById(R.id.spnrDegreeLevelEI);
        radioGroup =  dialog.findViewById(R.id.rgResultTypeEI);
        radioButton1 =  dialog.findViewById(R.id.rbPercentage_EI);
        radioButton2 =  dialog.findViewById(R.id.rb_cgpaEI);
        myCalendar = Calendar.getInstance();


        // Sets up the date listener that etdCompletionClick passes to the picker, so it has to run
        // before the completion field can be clicked.
        initDatePicker();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                mContext, android.R.layout.simple_spinner_item, degreeLevelList);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnrDegreeLevel.setAdapter(dataAdapter);



        btnClose = dialog.findViewById(R.id.btnCloseEducationDialog);
        btnSave = dialog.findViewById(R.id.btnSaveEdu);
        btnAdd = dialog.findViewById(R.id.btnAddEdu);



        if (isUpdate) {
            btnAdd.setVisibility(View.GONE);
            etDergee.setText(mEducationInfo.getDegree_title());
            etMajors.setText(mEducationInfo.getMajor_subjects());;
            etInstitute.setText(mEducationInfo.getInstitute());
            etCompletion.setText(mEducationInfo.getCompletion_date());
            etLocation.setText(mEducationInfo.getLocation());
            etPercentageGPA.setText(mEducationInfo.getPercentageGPA());
            // The result type is stored as the radio button's label text; only an exact match with
            // the percentage label selects percentage, and any other stored text selects CGPA.
            if(mEducationInfo.getResult_type().equals(radioButton1.getText().toString())){
                radioGroup.check(R.id.rbPercentage_EI);
            }else{
                radioGroup.check(R.id.rb_cgpaEI);
            }

            // Finds the spinner position by comparing the stored degree level with the array
            // entries.
            spnrDegreeLevel.setSelection(degreeLevelList.indexOf(mEducationInfo.getDegree_level()));
        }

        // Add saves and leaves the dialog open with the fields cleared for another entry; it is
        // only visible in insert mode.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validateForm()) {
                    save();
                }
            }
        });

        // Save stores the record and closes the dialog, but only if validation passed.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateForm()) {
                    save();
                    dialog.dismiss();
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The completion date is picked from a calendar rather than typed.
        etCompletion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etdCompletionClick(v);
            }
        });

        dialog.show();
    }

    private void save() {
        // Built from the fields set by validateForm; the insert branch stores this object and then
        // sets its id.
        EducationInfo mEI = new EducationInfo(degree,degreelevel,majors,completion,institute,location,resultType,percentageGPA,"");
        // Update mode changes the passed-in object in place, so the caller's reference sees the
        // new values.
        if (isUpdate) {
            mEducationInfo.setDegree_title(degree);
            mEducationInfo.setDegree_level(degreelevel);
            mEducationInfo.setMajor_subjects(majors);
            mEducationInfo.setCompletion_date(completion);
            mEducationInfo.setInstitute(institute);
            mEducationInfo.setLocation(location);
            mEducationInfo.setResult_type(resultType);
            mEducationInfo.setPercentageGPA(percentageGPA);
            educationInfoRepository.updateEducationInfo(mEducationInfo);
            gFunctions.showToast(mContext,"Information Saved Successfully");
        } else {

            try {
                // The id returned by the insert, a Long, is narrowed to int and set on the record.
                // On ExecutionException or InterruptedException the trace is printed, no toast
                // appears, and the fields below are still cleared.
                mEI.setEducation_info_id(educationInfoRepository.insertEducationInfo(mEI).intValue());
                gFunctions.showToast(mContext,"Information Saved Successfully");
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Resets the form for the next entry; the result type radio selection is left as it
            // was.
            etDergee.setText("");
            etMajors.setText("");
            etCompletion.setText("");
            etInstitute.setText("");
            etLocation.setText("");
            etPercentageGPA.setText("");
            spnrDegreeLevel.setSelection(0);

        }

    }

    /**
     * Creates the listener that copies the picked year, month and day into myCalendar and
     * refreshes the completion field.
     */
    public void initDatePicker() {
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };
    }

    /**
     * Formats the calendar as month/day/year with US digits; the picker's monthOfYear is
     * zero-based, so 0 is stored and shows as "01".
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etCompletion.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Hides the keyboard, then opens a picker seeded with myCalendar, which is the last picked
     * date or, before any pick, the moment showDialog ran.
     */
    public void etdCompletionClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

        DatePickerDialog dialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Dialog_NoActionBar, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current time, so future completion dates cannot be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Reads every input into the fields save uses and marks each empty required field with an
     * error, checking all of them rather than stopping at the first.
     */
    public Boolean validateForm() {
        Boolean isValid = true;
        degree = etDergee.getText().toString().trim();
        majors = etMajors.getText().toString().trim();
        completion = etCompletion.getText().toString().trim();
        institute = etInstitute.getText().toString().trim();
        location = etLocation.getText().toString().trim();
        percentageGPA = etPercentageGPA.getText().toString().trim();
        String[] degreeLevelArray = mContext.getResources().getStringArray(R.array.degree_level_array);
        // The selected spinner position indexes the same resource array that fills the spinner.
        degreelevel = degreeLevelArray[spnrDegreeLevel.getSelectedItemPosition()];


        // Any checked id other than the percentage button, including none checked, is taken as
        // CGPA.
        if(radioGroup.getCheckedRadioButtonId() == radioButton1.getId()){
            radioButton = radioButton1;
        }else{
            radioButton = radioButton2;
        }
        resultType = radioButton.getText().toString();

        // Degree, majors, completion date, institute and location are required; the percentage/GPA
        // field and degree level are not checked.
        if (degree.equals("")) {
            isValid = false;
            etDergee.setError(mContext.getString(R.string.required_string));
        }

        if (majors.equals("")) {
            isValid = false;
            etMajors.setError(mContext.getString(R.string.required_string));
        }

        if (completion.equals("")) {
            isValid = false;
            etCompletion.setError(mContext.getString(R.string.required_string));
        }

        if (institute.equals("")) {
            isValid = false;
            etInstitute.setError(mContext.getString(R.string.required_string));
        }
        if (location.equals("")) {
            isValid = false;
            etLocation.setError(mContext.getString(R.string.required_string));
        }

        return isValid;//means no error in validation
    }
}
