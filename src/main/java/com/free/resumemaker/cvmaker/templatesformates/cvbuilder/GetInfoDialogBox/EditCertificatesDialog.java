/*
 * Dialog for adding a new certificate or editing an existing one; the constructor used decides the
 * mode. showDialog inflates the form, fills it in update mode and wires the buttons and the date
 * field. save writes through CertificateRepository. Add and Save both store the entry, but only
 * Save closes the dialog. Add leaves it open with cleared fields so that several certificates can
 * be entered in a row.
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
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Certificate;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.CertificateRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class EditCertificatesDialog {
    /**
     * These views are assigned only in showDialog, so save, isValidInfo and the date methods
     * depend on showDialog having run first.
     */
    private EditText etCertificationTitle, etAuthority, etLicenceNo, etCertificationUrl, etCertificationDate;
    /**
     * Set only by the two-argument constructor. In update mode the changes go onto mCertificate
     * instead of a new row.
     */
    boolean isUpdate = false;
    private Certificate mCertificate;
    /**
     * The picker starts from this Calendar, which is reset to the current day each time showDialog
     * runs.
     */
    private Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateF;
    DatePickerDialog.OnDateSetListener date;
    Context mContext;
    private CertificateRepository repository;

    public EditCertificatesDialog(Context mContext) {
        this.mContext = mContext;
        repository = new CertificateRepository(mContext);
    }

    /**
     * Edit mode: mCertificate is changed in place when saved, so the caller's object holds the new
     * values afterwards.
     */
    public EditCertificatesDialog(Context mContext, Certificate mCertificate) {
        this.mContext = mContext;
        this.mCertificate = mCertificate;
        repository = new CertificateRepository(mContext);
        isUpdate = true;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog can't be cancelled, so it closes only through Close or a valid Save.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_certifications);
        etCertificationTitle = (EditText) dialog.findViewById(R.id.etCertificationNameEC);
        etAuthority = (EditText) dialog.findViewById(R.id.etCertificationAuthorityEC);
        etLicenceNo = (EditText) dialog.findViewById(R.id.etCertificationEnrollmentNoEC);
        etCertificationUrl = (EditText) dialog.findViewById(R.id.etCertificationUrlEC);
        etCertificationDate = (EditText) dialog.findViewById(R.id.etCertificationCompletionDateEC);
        // initDatePickerF runs right after the Calendar is created, so dateF is set before the
        // date field can open the picker.
        myCalendar = Calendar.getInstance();
        initDatePickerF();
        Button btnClose = (Button) dialog.findViewById(R.id.btnCloseEditCertificate);
        Button btnSave = (Button) dialog.findViewById(R.id.btnSaveCertificate);
        Button btnAdd = (Button) dialog.findViewById(R.id.btnAddCertificate);

        // Add is hidden in update mode, so an edit can't also insert a copy as a new row.
        if (isUpdate) {
            btnAdd.setVisibility(View.GONE);
            etCertificationTitle.setText(mCertificate.getCertification_name());
            etCertificationDate.setText(mCertificate.getCompletion_date());
            etCertificationUrl.setText(mCertificate.getCertification_url());
            etLicenceNo.setText(mCertificate.getEnrollment_licence_number());
            etAuthority.setText(mCertificate.getCertification_authority());
        }

        // Unlike Save, Add never dismisses. After a valid save the form is cleared and stays open
        // for the next entry.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInfo()) {
                    save();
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
        etCertificationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etdDateClick(v);
            }
        });
        dialog.show();
    }

    /**
     * The Certificate constructor takes its values in the order name, licence number, authority,
     * URL, date, and then an empty string. This order differs from the order of the fields on the
     * form.
     */
    private void save() {
        Certificate certificate = new Certificate(etCertificationTitle.getText().toString(),
                etLicenceNo.getText().toString(),
                etAuthority.getText().toString(),
                etCertificationUrl.getText().toString(),
                etCertificationDate.getText().toString(), "");
        // In update mode only the five text values are copied onto mCertificate. Its id stays as
        // it is, so updateCertificate changes the existing row.
        if (isUpdate) {
            mCertificate.setCertification_name(certificate.getCertification_name());
            mCertificate.setCertification_authority(certificate.getCertification_authority());
            mCertificate.setCompletion_date(certificate.getCompletion_date());
            mCertificate.setCertification_url(certificate.getCertification_url());
            mCertificate.setEnrollment_licence_number(certificate.getEnrollment_licence_number());
            repository.updateCertificate(mCertificate);
            gFunctions.showToast(mContext, "Information Saved Successfully");
        } else {
            try {
                // The value returned by insertCertificate becomes the new certificate's id. If
                // either checked exception is thrown, it is printed, no toast appears and the form
                // is still cleared.
                certificate.setCertification_id(repository.insertCertificate(certificate).intValue());
                gFunctions.showToast(mContext, "Information Saved Successfully");
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The form is cleared after every save attempt. This matters for Add, where the dialog
        // stays open.
        etAuthority.setText("");
        etCertificationTitle.setText("");
        etCertificationUrl.setText("");
        etCertificationDate.setText("");
        etLicenceNo.setText("");
    }

    /**
     * Each check runs so that every empty required field is marked at once. Title, authority,
     * licence number and date are required; the URL is optional.
     */
    public boolean isValidInfo() {
        boolean v = true;

        if (etCertificationTitle.getText().toString().isEmpty()) {
            etCertificationTitle.setError("* required");
            v = false;
        }

        if (etAuthority.getText().toString().isEmpty()) {
            v = false;
            etAuthority.setError("* required");
        }

        if (etLicenceNo.getText().toString().isEmpty()) {
            v = false;
            etLicenceNo.setError("* required");
        }

        if (etCertificationDate.getText().toString().isEmpty()) {
            v = false;
            etCertificationDate.setError("* required");

        }
        return v;
    }

    public void initDatePickerF() {
        //date picker
        dateF = new DatePickerDialog.OnDateSetListener() {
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
     * Writes the date as MM/dd/yyyy with the US locale, so the month and day digits don't depend
     * on the device locale. For example, zero-based month 11 with day 1 becomes "12/01/" followed
     * by the year.
     */
    private void updateLabelF() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        etCertificationDate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * The keyboard is hidden first, using the token of the tapped view. Then the picker opens at
     * the last picked date or today.
     */
    public void etdDateClick(View v) {
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        DatePickerDialog datePicker = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Dialog_NoActionBar, dateF, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // The latest date the picker allows is the current moment, so a completion date in the
        // future can't be chosen.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();
    }


}
