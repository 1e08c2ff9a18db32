/*
 * Shows a modal dialog to create or edit one project entry. Created without a Project, Add saves
 * the filled form and clears it for another entry, while Save stores the form and closes. Created
 * with a Project, Add is hidden, the form is prefilled, and Save copies the fields onto that
 * object and updates it. Both buttons call isValidInfo before save, and both read the EditText
 * fields that showDialog binds, so showDialog must run first.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Project;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProjectRepository;

import java.util.concurrent.ExecutionException;

public class EditProjectDialog {

    Context mContext;
    private EditText etProjectTitle, etDuration, etProjectUrl, etcompany, etClientName, etClientUrl, etDescription;
    private ProjectRepository projectRepository;
    /**
     * Set only by the two-argument constructor and read only when isUpdate is true.
     */
    private Project mProject;
    private boolean isUpdate = false;

    public EditProjectDialog(Context context) {
        this.mContext = context;
        projectRepository = new ProjectRepository(context);
    }

    public EditProjectDialog(Context context, Project project) {
        this.mContext = context;
        projectRepository = new ProjectRepository(context);
        this.mProject = project;
        isUpdate = true;
    }

    public void showDialog() {

        final Dialog dialog = new Dialog(mContext);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancel is disabled, so the dialog closes only through Close or a valid Save.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_projects);

        etProjectTitle = dialog.findViewById(R.id.etProjectTitlePD);
        etcompany = dialog.findViewById(R.id.etCompanyPD);
        etDuration = dialog.findViewById(R.id.etDurationPD);
        etProjectUrl = dialog.findViewById(R.id.etProjectUrlPD);
        etClientName = dialog.findViewById(R.id.etClientNamePD);
        etClientUrl = dialog.findViewById(R.id.etClientUrlPD);
        etDescription = dialog.findViewById(R.id.etProjectDescriptionPD);


        Button btnClose = (Button) dialog.findViewById(R.id.btnCloseEditProject);
        Button btnSave = (Button) dialog.findViewById(R.id.btnSavePD);
        Button btnAdd = (Button) dialog.findViewById(R.id.btnAddPD);

        if (isUpdate) {
            btnAdd.setVisibility(View.GONE);

            etProjectTitle.setText(mProject.getProject_title());
            etcompany.setText(mProject.getCompany_name());
            etDuration.setText(mProject.getDuration());
            etProjectUrl.setText(mProject.getProject_url());
            etClientName.setText(mProject.getClient_name());
            etClientUrl.setText(mProject.getClient_url());
            etDescription.setText(mProject.getProject_description());

        }
        // Add leaves the dialog open, so several projects can be entered one after another.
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
     * Builds a Project from the current field text. In update mode it copies the values onto
     * mProject and calls updateProject. Otherwise it inserts the new object and stores the
     * returned id in it. If the insert fails, the exception is printed and no toast is shown.
     */
    private void save() {
        Project project = new Project(etProjectTitle.getText().toString(), etcompany.getText().toString(), etDuration.getText().toString(),
                etProjectUrl.getText().toString(), etClientName.getText().toString(), etClientUrl.getText().toString(),
                etDescription.getText().toString(), "");
        if (isUpdate) {
            mProject.setProject_title(project.getProject_title());
            mProject.setDuration(project.getDuration());
            mProject.setCompany_name(project.getCompany_name());
            mProject.setProject_url(project.getProject_url());
            mProject.setClient_name(project.getClient_name());
            mProject.setClient_url(project.getClient_url());
            mProject.setProject_description(project.getProject_description());
            projectRepository.updateProject(mProject);
            gFunctions.showToast(mContext, "Information Saved Successfully");
        } else {
            try {
                project.setProject_id(projectRepository.insertProject(project).intValue());
                gFunctions.showToast(mContext, "Information Saved Successfully");
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The fields are cleared in both modes, including after an insert fails.
        etProjectTitle.setText("");
        etcompany.setText("");
        etDuration.setText("");
        etProjectUrl.setText("");
        etClientName.setText("");
        etClientUrl.setText("");
        etDescription.setText("");
    }

    /**
     * Checks every required field without stopping at the first empty one, so each empty field
     * shows its own error. Project URL, client name and client URL may be left empty.
     */
    public boolean isValidInfo() {
        boolean flag = true;
        if (etProjectTitle.getText().toString().isEmpty()) {
            etProjectTitle.setError("* required");
            flag = false;
        }
        if (etcompany.getText().toString().isEmpty()) {
            etcompany.setError("* required");
            flag = false;
        }
        if (etDuration.getText().toString().isEmpty()) {
            etDuration.setError("* required");
            flag = false;
        }
        if (etDescription.getText().toString().isEmpty()) {
            etDescription.setError("* required");
            flag = false;
        }

        return flag;
    }
}
