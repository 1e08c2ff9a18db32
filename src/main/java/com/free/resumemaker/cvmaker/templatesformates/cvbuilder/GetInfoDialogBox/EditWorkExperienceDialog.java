/*
 * Shows a non-cancellable form dialog for one work-experience entry, either creating new entries
 * or editing the WorkExperience passed to the two-argument constructor. showDialog binds the
 * fields, sets up the two date-picker listeners and the country spinner, pre-fills the form in
 * update mode, and wires the buttons. Both the add and save buttons run validateForm and then
 * save, which writes through WorkExperienceRepository and clears the form. Add keeps the dialog
 * open for the next entry, while save dismisses it. The From and To fields are filled through date
 * pickers that share one Calendar and use the MM/dd/yyyy format that validateForm parses.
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
import android.widget.Spinner;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.WorkExperienceRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class EditWorkExperienceDialog  {
    /**
     * Scratch copies of the form values, overwritten by both validateForm and save on each call.
     */
    private String desig, comp, dFrom, dTo, refMail, refNum, country, city, desc;
    private Context mContext;
    private EditText etdesignation, etcompany, etdFrom, etdTo, etrefEmail, etrefNum, etCity, etDescription;
    private Spinner spnrCountry;
    private boolean isUpdate = false;
    private WorkExperience mWorkExperience;
    /**
     * One Calendar shared by both date pickers, so each picker opens on whichever date was last
     * chosen in either field, or on today before any choice.
     */
    private Calendar myCalendar;

    private WorkExperienceRepository workExperienceRepository;
    public EditWorkExperienceDialog(Context context) {
        this.mContext = context;
        workExperienceRepository = new WorkExperienceRepository(mContext);

    }

    public EditWorkExperienceDialog(Context context,WorkExperience workExperience) {
        this.mContext = context;
        workExperienceRepository = new WorkExperienceRepository(mContext);
        this.mWorkExperience=workExperience;
        isUpdate = true;
    }

    //////////////// dialog code
    public void showDialog() {
        final Dialog dialog = new Dialog(this.mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_work_experience);
        etdesignation = (EditText) dialog.findViewById(R.id.etDesignationWE);
        etcompany = (EditText) dialog.findViewById(R.id.etCompanyWE);
        etdFrom = (EditText) dialog.findViewById(R.id.etDurationFromWE);
        etdTo = (EditText) dialog.findViewById(R.id.etDurationToWE);
        etrefEmail = (EditText) dialog.findViewById(R.id.etReferenceEmailWE);
        etrefNum = (EditText) dialog.findViewById(R.id.etReferenceNumber);
        etCity = (EditText) dialog.findViewById(R.id.actvCityNameWE);
        etDescription = (EditText) dialog.findViewById(R.id.etDescriptionWE);
        spnrCountry = (Spinner) dialog.findViewById(R.id.spnrCountriesWE);
        myCalendar = Calendar.getInstance();

        // These run before any click handler can open a picker, so dateF and date are already set
        // when they are passed to DatePickerDialog.
        initDatePickerF();
        initDatePickerT();
        // Must run before the update pre-fill below, which selects the stored country on the
        // adapter set here.
        initDDLists();

        final Button btnClose = (Button) dialog.findViewById(R.id.btnCloseWorkExperience);
        Button btnSave = (Button) dialog.findViewById(R.id.btnSaveWE);
        Button btnAdd = (Button) dialog.findViewById(R.id.btnAddWE);

        if (isUpdate) {
            // In update mode only Save and Close remain, so an edit always ends by dismissing the
            // dialog.
            btnAdd.setVisibility(View.GONE);
            etdesignation.setText(mWorkExperience.getDesignation());
            etcompany.setText(mWorkExperience.getCompany());
            etdFrom.setText(mWorkExperience.getDurationFrom());
            etdTo.setText(mWorkExperience.getDurationTo()); 
            etrefEmail.setText(mWorkExperience.getReferenceMail());
            etrefNum.setText(mWorkExperience.getReferenceNumber());
            etCity.setText(mWorkExperience.getCityName());
            etDescription.setText(mWorkExperience.getDescription());

            List<String> list = Arrays.asList(mContext.getResources().getStringArray(R.array.countries_array));
            // Looks up the stored country by exact string in countries_array; indexOf gives -1
            // when it is not present.
            spnrCountry.setSelection(list.indexOf(mWorkExperience.getCountry()));
        }


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Add saves and clears the form but leaves the dialog open so another entry
                    // can be typed.
                    if (validateForm()) save();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validateForm()) {
                    return;
                }
                save();
                dialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        etdFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etdFromClick(v);
            }
        });

        etdTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etdToClick(v);
            }
        });

        dialog.show();
    }


    ///////////////////////////////////Save and validation methods

    private void save() {
        // Re-reads every field instead of relying on the values left by validateForm.
        desig = etdesignation.getText().toString().trim();
        comp = etcompany.getText().toString().trim();
        dFrom = etdFrom.getText().toString().trim();
        dTo = etdTo.getText().toString().trim();
        refMail = etrefEmail.getText().toString().trim();
        refNum = etrefNum.getText().toString().trim();
        city = etCity.getText().toString().trim();
        desc = etDescription.getText().toString().trim();
        // Country is taken from the resource array at the spinner's position. The spinner's
        // adapter was built from the same array, so position and name match.
        country = mContext.getResources().getStringArray(R.array.countries_array)[spnrCountry.getSelectedItemPosition()];

        // Built on every call but inserted only in create mode. Update mode copies the values onto
        // mWorkExperience instead, so that entry keeps its existing id.
        WorkExperience workExperience=new WorkExperience(desig,comp,dFrom,dTo,refMail,refNum,city,desc,country,"");

        if (isUpdate) {

            mWorkExperience.setDesignation(desig);
            mWorkExperience.setCompany(comp);
            mWorkExperience.setDurationFrom(dFrom);
            mWorkExperience.setDurationTo(dTo);
            mWorkExperience.setReferenceMail(refMail);
            mWorkExperience.setReferenceNumber(refNum);
            mWorkExperience.setCountry(country);
            mWorkExperience.setCityName(city);
            mWorkExperience.setDescription(desc);

            workExperienceRepository.updateWorkExperience(mWorkExperience);
            gFunctions.showToast(mContext, "Information Saved Successfully");

        } else {

            try {

                // The repository returns the new row id, and its intValue is stored on the entry.
                // On ExecutionException or InterruptedException the trace is printed and no toast
                // shows, but the form is still cleared below.
                workExperience.setWork_experience_id(workExperienceRepository.insertWorkExperience(workExperience).intValue());
                gFunctions.showToast(mContext, "Information Saved Successfully");
            } catch (ExecutionException  e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Clearing runs in both modes and whether or not the insert succeeded. The country goes
        // back to the first array entry, not to the index 160 set at start.
        etdesignation.setText("");
        etcompany.setText("");
        etdFrom.setText("");
        etdTo.setText("");
        etrefEmail.setText("");
        etrefNum.setText("");
        etCity.setText("");
        etDescription.setText("");
        spnrCountry.setSelection(0);
    }

    /**
     * Checks designation, company, both dates and city for non-blank trimmed text and marks each
     * empty one with an error. Every missing field is flagged in one pass rather than stopping at
     * the first. Reference email, reference number and description may be empty.
     */
    public Boolean validateForm() {
        Boolean flag = true;
        desig = etdesignation.getText().toString().trim();
        comp = etcompany.getText().toString().trim();
        dFrom = etdFrom.getText().toString().trim();
        dTo = etdTo.getText().toString().trim();
        refMail = etrefEmail.getText().toString().trim();
        refNum = etrefNum.getText().toString().trim();
        city = etCity.getText().toString().trim();
        desc = etDescription.getText().toString().trim();

        country = mContext.getResources().getStringArray(R.array.countries_array)[spnrCountry.getSelectedItemPosition()];

        if (desig.equals("")) {
            flag= false;
            etdesignation.setError(mContext.getString(R.string.required_string));
        }
        if (comp.equals("")) {
            flag= false;
            etcompany.setError(mContext.getString(R.string.required_string));
        }
        if (dFrom.equals("")) {
            flag= false;
            etdFrom.setError(mContext.getString(R.string.required_string));
        }
        if (dTo.equals("")) {
            flag= false;
            etdTo.setError(mContext.getString(R.string.required_string));
        }
        if (city.equals("")) {
            flag= false;
            etCity.setError(mContext.getString(R.string.required_string));
        }

        // Dates are compared only when both are present, and To must be strictly later than From:
        // equal dates give compareTo 0 and fail. If either text does not parse as MM/dd/yyyy, the
        // trace is printed and the result is left as the checks above set it.
        if(!dTo.equals("") && !dFrom.equals("")){

            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            try {
                Date date1 = format.parse(dFrom);
                Date date2 = format.parse(dTo);
                if (date2.compareTo(date1) <= 0) {
                    flag=false;

                    etdTo.setError("'To date' should be greater");
                    gFunctions.showToast(mContext,"'To date' should be greater");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return flag;
    }
                         

    //////////////////////////////// date pickers 
    
    private DatePickerDialog.OnDateSetListener dateF;
    public void initDatePickerF() {
        // Writes the chosen day into the shared calendar and then formats it into the From field.
        // The month arrives zero-based from DatePicker, which matches Calendar.MONTH.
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
        etdFrom.setText(sdf.format(myCalendar.getTime()));
    }
    
    /**
     * Hides the keyboard the field click may have raised, then opens a picker on the shared
     * calendar's date. No day later than the current time can be selected.
     */
    public void etdFromClick(View view){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        DatePickerDialog dailog = new DatePickerDialog(mContext,android.R.style.Theme_Holo_Dialog_NoActionBar, dateF, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        dailog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dailog.show();
    }

    private DatePickerDialog.OnDateSetListener date;
    public void initDatePickerT() {
        // Same as the From listener but writes into the To field.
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

    /**
     * Same as etdFromClick but delivers the choice to the To listener.
     */
    public void etdToClick(View view){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        DatePickerDialog dailog = new DatePickerDialog(mContext,android.R.style.Theme_Holo_Dialog_NoActionBar, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        dailog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dailog.show();
    }

      ///////////////////////////////////////// countries DDList
    public void initDDLists() {
        // Spinner entries come from countries_array; save and validateForm index the same array by
        // selected position.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_spinner_dropdown_item,
                mContext.getResources().getStringArray(R.array.countries_array));
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrCountry.setAdapter(adapter);
        // Preselects the entry at index 160 of countries_array for new entries; update mode
        // overrides it with the stored country.
        spnrCountry.setSelection(160);
    }
}
