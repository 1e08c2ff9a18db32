/*
 * Shows a modal dialog to create or edit one reference entry. Created without a Reference, Add
 * saves the form and clears it for the next entry, while Save stores the form and closes. Created
 * with a Reference, Add is hidden, the form is prefilled, and Save copies the fields onto that
 * object and calls updateReference. Both buttons pass through isValidInfo first, and save reads
 * the fields that showDialog binds.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Reference;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ReferenceRepository;

import java.util.concurrent.ExecutionException;

public class EditReferencesDialog {

    Context mContext;
    private EditText etRefName, etcompany, etContactNo, etEmail;
    private ReferenceRepository referenceRepository;
    /**
     * Set only by the two-argument constructor and read only when isUpdate is true.
     */
    private Reference mReference;
    private boolean isUpdate = false;

    public EditReferencesDialog(Context context) {
        this.mContext = context;
        referenceRepository = new ReferenceRepository(context);
    }

    public EditReferencesDialog(Context context, Reference reference) {
        this.mContext = context;
        referenceRepository = new ReferenceRepository(context);
        this.mReference = reference;
        isUpdate = true;
    }

    public void showDialog() {

        final Dialog dialog = new Dialog(mContext);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancel is disabled, so only Close or a valid Save closes the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_references);

        etRefName = dialog.findViewById(R.id.etReferenceName);
        etcompany = dialog.findViewById(R.id.etReferenceCompany);
        etEmail = dialog.findViewById(R.id.etReferenceEmail);
        etContactNo = dialog.findViewById(R.id.etReferenceContactNo);

        Button btnClose = (Button) dialog.findViewById(R.id.btnCloseReferences);
        Button btnSave = (Button) dialog.findViewById(R.id.btnSaveReferences);
        Button btnAdd = (Button) dialog.findViewById(R.id.btnAddReference);

        if (isUpdate) {
            btnAdd.setVisibility(View.GONE);

            etRefName.setText(mReference.getRef_name());
            etcompany.setText(mReference.getRef_company());
            etEmail.setText(mReference.getRef_email());
            etContactNo.setText(mReference.getRef_contact_no());
        }
        // Add keeps the dialog open so another reference can be entered right away.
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
        dialog.show();
    }

    /**
     * The constructor takes name, company, contact number and email in that order, which differs
     * from the order of the setters below. An update copies the values onto mReference. An insert
     * stores the returned id in the new object, or prints the exception without a toast if it
     * fails.
     */
    private void save() {
        Reference reference = new Reference(etRefName.getText().toString(), etcompany.getText().toString(), etContactNo.getText().toString(),
                etEmail.getText().toString(), "");
        if (isUpdate) {
            mReference.setRef_name(reference.getRef_name());
            mReference.setRef_company(reference.getRef_company());
            mReference.setRef_email(reference.getRef_email());
            mReference.setRef_contact_no(reference.getRef_contact_no());
            referenceRepository.updateReference(mReference);
            gFunctions.showToast(mContext, "Information Saved Successfully");
        } else {
            try {
                reference.setRef_id(referenceRepository.insertReference(reference).intValue());
                gFunctions.showToast(mContext, "Information Saved Successfully");
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The form is cleared after both an update and an insert, whether or not the insert
        // succeeded.
        etRefName.setText("");
        etcompany.setText("");
        etContactNo.setText("");
        etEmail.setText("");
    }

    /**
     * All four fields are required. Each empty field is marked with an error before the combined
     * result is returned.
     */
    private boolean isValidInfo() {
        boolean flag = true;
        if (etRefName.getText().toString().isEmpty()) {
            etRefName.setError("* required");
            flag = false;
        }
        if (etcompany.getText().toString().isEmpty()) {
            etcompany.setError("* required");
            flag = false;
        }
        if (etContactNo.getText().toString().isEmpty()) {
            etContactNo.setError("* required");
            flag = false;
        }
        if (etEmail.getText().toString().isEmpty()) {
            etEmail.setError("* required");
            flag = false;
        }

        return flag;

    }
}
