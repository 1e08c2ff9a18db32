/*
 * Dialog for adding a new award or editing an existing one; the constructor used decides the mode.
 * showDialog inflates the form, fills it in update mode and wires the buttons and the date field.
 * Save and Add both run isValidInfo, then save, which writes through AwardRepository. The fields
 * are set inside showDialog, so showDialog must run before save or isValidInfo.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Award;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.AwardRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class EditAwardsDialog {

    EditText etAwardTitle, etAuthority, etDate, etUrl;
    /**
     * Set only by the two-argument constructor. It picks between updating mAward and inserting a
     * new row.
     */
    boolean isUpdate = false;

    /**
     * Holds the last picked date. A new Calendar is created each time showDialog runs, so the
     * picker starts at the current day.
     */
    private Calendar myCalendar;
    /**
     * Listener that writes the picked date into myCalendar and the date field. initDatePickerF
     * must assign it before the date field can open the picker.
     */
    DatePickerDialog.OnDateSetListener dateF;
    DatePickerDialog.OnDateSetListener date;

    Context mContext;
    Award mAward;

    AwardRepository awardRepository;

    public EditAwardsDialog(Context mContext) {
        this.mContext = mContext;
        awardRepository = new AwardRepository(mContext);
    }

    public EditAwardsDialog(Context mContext, Award mAward) {
        this.mContext = mContext;
        awardRepository = new AwardRepository(mContext);
        this.mAward = mAward;
        isUpdate = true;
    }


    public void showDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog can't be cancelled with back or an outside tap, so only the Close, Save and
        // Add buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_awards);
        etAwardTitle = dialog.findViewById(R.id.etAwardTitle);
        etAuthority = dialog.findViewById(R.id.etAwardAuthority);
        etDate = dialog.findViewById(R.id.etAwardDate);
        etUrl = dialog.findViewById(R.id.etAwardURL);
        myCalendar = Calendar.getInstance();
        initDatePickerF();
        Button btnClose = dialog.findViewById(R.id.btnCloseAwards);
        Button btnSave = dialog.findViewById(R.id.btnSaveAward);
        Button btnAdd = dialog.findViewById(R.id.btnAddAward);

        // In update mode the form is filled from mAward and Add is hidden, so Save is the only way
        // to store the changes.
        if (isUpdate) {
            etAwardTitle.setText(mAward.getAward_title());
            etAuthority.setText(mAward.getAward_authority());
            etDate.setText(mAward.getAward_date());
            etUrl.setText(mAward.getAward_url());
            btnAdd.setVisibility(View.GONE);
        }

        // Add behaves the same as Save: it validates, stores and closes. If validation fails the
        // dialog stays open with the error marks shown.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInfo()) {
                    save();
                    dialog.dismiss();
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInfo()) {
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

        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etdDateClick(view);
            }
        });
        dialog.show();
    }

    /**
     * Reads all four fields into a new Award. The last constructor argument is an empty string. In
     * update mode, only the four text values are copied onto mAward, which keeps its own id, and
     * then it is updated.
     */
    public void save() {
        Award award = new Award(etAwardTitle.getText().toString(), etAuthority.getText().toString(),
                etDate.getText().toString(), etUrl.getText().toString(), "");

        if (isUpdate) {
            mAward.setAward_title(award.getAward_title());
            mAward.setAward_authority(award.getAward_authority());
            mAward.setAward_date(award.getAward_date());
            mAward.setAward_url(award.getAward_url());
            awardRepository.updateAward(mAward);
            gFunctions.showToast(mContext, "Information Saved Successfully");
        } else {
            try {
                // insertAward can throw ExecutionException or InterruptedException and returns a
                // number whose int value becomes the award id. If it throws, the stack trace is
                // printed and no toast is shown, but the fields below are still cleared.
                award.setAward_id(awardRepository.insertAward(award).intValue());
                gFunctions.showToast(mContext, "Information Saved Successfully");
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The form is cleared after every save, whether the insert succeeded or not.
        etAuthority.setText("");
        etAwardTitle.setText("");
        etDate.setText("");
        etUrl.setText("");
    }

    /**
     * Every required check runs without stopping early, so each empty field gets its error mark at
     * once. Title, authority and date are required; the URL may be empty.
     */
    public boolean isValidInfo() {
        boolean v = true;

        if (etAwardTitle.getText().toString().isEmpty()) {
            v = false;
            etAwardTitle.setError("* required");
        }

        if (etAuthority.getText().toString().isEmpty()) {
            etAuthority.setError("* required");
            v = false;
        }

        if (etDate.getText().toString().isEmpty()) {
            v = false;
            etDate.setError("* required");
        }
        return v;
    }

    public void initDatePickerF()
    {
        //date picker
        dateF = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabelF();
            }
        };
    }

    /**
     * Formats the date as MM/dd/yyyy with the US locale. For example, the picker's zero-based
     * month 2 with day 5 becomes "03/05/" followed by the year.
     */
    private void updateLabelF()
    {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        etDate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Opens the picker at the date held in myCalendar, the last picked date or today. The picker
     * then hides the keyboard that the tap on the field may have opened.
     */
    public void etdDateClick(View v)
    {
        DatePickerDialog datePicker =  new DatePickerDialog(mContext, android.R.style.Theme_Holo_Dialog_NoActionBar, dateF, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so an award date can't be in the future.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(etDate.getWindowToken(), 0);
    }
}
