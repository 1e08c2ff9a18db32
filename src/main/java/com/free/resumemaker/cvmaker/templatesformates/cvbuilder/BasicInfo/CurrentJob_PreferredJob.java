/*
 * Lets the user enter either a current job or a preferred job, with a switch choosing which of the
 * two layouts is visible. onCreate binds the views, fills the four dropdowns (two salary, one
 * experience, one industry) from string arrays and registers the switch listener. Each save
 * handler calls validateForm with its form number. validateForm both reads that form's inputs into
 * member strings and checks the required ones, and the handler then builds the model from those
 * members and inserts it through a newly created repository. Spinner choices are stored as the
 * text at the selected position of the array that fed the adapter.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.BasicInfo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.CurrentJob;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.PreferredJob;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.CurrentJobRepository;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.PreferredJobRepository;

import java.util.Arrays;
import java.util.List;

public class CurrentJob_PreferredJob extends AppCompatActivity {

    Switch hjSwitch;
    EditText etPrDesignation,etPrCity,etCDesignation, etCCompany,etJobCity,etFunctionalArea;
    Spinner spnrExpectedSalary,spnrExperience,spnrIndustry,spnrSalary;
    ScrollView ScrollLayoutCJ; LinearLayout linearLayoutPJ;

    /**
     * Filled by validateForm just before each save reads them; the pr-prefixed ones belong to the
     * preferred job and the c-prefixed ones to the current job.
     */
    String prdesig,prcity,presal, cdesig, ccity, cCom, cexperi,cfuncArea ,cindustry, csal;
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_job__preffered_job);
        hjSwitch=findViewById(R.id.SwitchHaveJob);
        etPrDesignation=findViewById(R.id.etPreferredDesignationPJ);
        etPrCity=findViewById(R.id.etJobCityPJ);
        spnrExpectedSalary=findViewById(R.id.spnrSalaryPJ);
        etCDesignation=findViewById(R.id.etCurrentDesinationCW);
        etCCompany=findViewById(R.id.etCurrentCompanyCW);
        etJobCity=findViewById(R.id.etJobCityCW);
        etFunctionalArea=findViewById(R.id.etFAreaWE);
        spnrExperience=findViewById(R.id.spnrExperienceCW);
        spnrIndustry=findViewById(R.id.spnrIndustry);
        spnrSalary=findViewById(R.id.spnrSalaryCW);
        ScrollLayoutCJ=findViewById(R.id.currentJobLayout);
        linearLayoutPJ=findViewById(R.id.preferredJobLayout);
        // The adapters are set before loadData so any spinner selection made there has entries to
        // select.
        initDDLists();
        loadData();

        // The listener fires only when the switch changes, so until the first toggle, which layout
        // shows is decided by the layout resource.
        hjSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // INVISIBLE rather than GONE keeps the hidden layout's space reserved while the
                // other one is shown.
                if (isChecked){
                    ScrollLayoutCJ.setVisibility(View.VISIBLE);
                    linearLayoutPJ.setVisibility(View.INVISIBLE);
                }
                else {
                    ScrollLayoutCJ.setVisibility(View.INVISIBLE);
                    linearLayoutPJ.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void initDDLists() {//declaring dropdown lists of job info
        // The expected and current salary spinners get separate adapters over the same
        // salary_array, so one position lookup serves both.
        ArrayAdapter<String> spnrExpectedSalaryArrrayAdpater= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.salary_array));
        spnrExpectedSalaryArrrayAdpater.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrExpectedSalary.setAdapter(spnrExpectedSalaryArrrayAdpater);

        ArrayAdapter<String> total_experienceArrayAdpater= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.work_experience_array));
        total_experienceArrayAdpater.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrExperience.setAdapter(total_experienceArrayAdpater);

        ArrayAdapter<String> industryArrayAdpater= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.industry_array));
        industryArrayAdpater.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrIndustry.setAdapter(industryArrayAdpater);

        ArrayAdapter<String> currentSalaryArrayAdpater= new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.salary_array));
        currentSalaryArrayAdpater.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spnrSalary.setAdapter(currentSalaryArrayAdpater);
    }

    public void savePreferredJob(View view) {
        // validateForm(1) must run first because it is what fills prdesig, prcity and presal for
        // the model below.
        if (!validateForm(1)) return;

        PreferredJob job = new PreferredJob(prdesig,prcity,presal,"");
        // Any exception is printed and dropped, and the activity stays open whether or not the
        // insert succeeds.
        try { new PreferredJobRepository(this).insertPreferredJob(job); } catch (Exception e) { e.printStackTrace(); }
    }

    public Boolean validateForm(int i) {
        Boolean valid=true;
        // Only i == 1 selects the preferred-job form; any other value, including 2, takes the
        // current-job branch.
        if(i==1){
        prdesig=etPrDesignation.getText().toString().trim();
        prcity=etPrCity.getText().toString().trim();
        // The expected salary is taken from the array entry at the spinner's position and is not
        // checked; only the two text fields are required.
        presal=getResources().getStringArray(R.array.salary_array)[spnrExpectedSalary.getSelectedItemPosition()];
        if(prdesig.equals("")) {
            valid=false;
            etPrDesignation.setError(getString(R.string.required_string));
        }
        if (prcity.equals("")) {
            valid=false;
            etPrCity.setError(getString(R.string.required_string));
        }
        return valid;
        }
        else{
            // Every value is captured before any check, so even a failing call overwrites the
            // previous c-prefixed members.
            ccity = etJobCity.getText().toString().trim();
            cCom = etCCompany.getText().toString().trim();
            cdesig = etCDesignation.getText().toString().trim();
            cexperi = getResources().getStringArray(R.array.work_experience_array)[spnrExperience.getSelectedItemPosition()];
            cfuncArea = etFunctionalArea.getText().toString().trim();
            cindustry = getResources().getStringArray(R.array.industry_array)[spnrIndustry.getSelectedItemPosition()];
            csal = getResources().getStringArray(R.array.salary_array)[spnrSalary.getSelectedItemPosition()];
            // Each check runs on its own, so a blank city and a blank company are both marked in
            // the same pass; experience, industry and salary come from spinners and are not
            // checked.
            if (ccity.equals("")) {
                valid=false;
                etJobCity.setError(getString(R.string.required_string));
            }
            if (cCom.equals("")) {
                valid=false;
                etCCompany.setError(getString(R.string.required_string));
            }
            if (cdesig.equals("")) {
                valid=false;
                etCDesignation.setError(getString(R.string.required_string));
            }
            if (cfuncArea.equals("")) {
                valid=false;
                etFunctionalArea.setError(getString(R.string.required_string));
            }
            return valid;
        }
    }

    public void saveCurrentJob(View view) {
        // Depends on validateForm(2) having just refreshed the current-job members.
        if (!validateForm(2)) return;

        // Arguments run designation, company, experience, functional area, salary, city, industry,
        // then an empty string, an order that differs from the one validateForm reads them in.
        CurrentJob job = new CurrentJob(cdesig,cCom,cexperi,cfuncArea,csal,ccity,cindustry,"");
        try { new CurrentJobRepository(this).insertCurrentJob(job); } catch (Exception e) { e.printStackTrace(); }
    }

    public void loadData(){

    }

    /**
     * Returns the salary_array position equal to name, or -1 when none matches; the industry and
     * experience lookups below work the same way on their arrays.
     */
    public int getSalaryIndex(String name){
        String [] salary_array = getResources().getStringArray(R.array.salary_array);
        List<String> list_salary = Arrays.asList(salary_array);
        return list_salary.indexOf(name);
    }

    public int getIndustryIndex(String name){
        String [] industry_array = getResources().getStringArray(R.array.industry_array);
        List<String> list_industry = Arrays.asList(industry_array);
        return list_industry.indexOf(name);
    }

    public int getExperienceIndex(String name){
        String [] experience_array = getResources().getStringArray(R.array.work_experience_array);
        List<String> list_experience = Arrays.asList(experience_array);
        return list_experience.indexOf(name);
    }
}
