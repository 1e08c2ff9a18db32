/*
 * Presents a non-cancelable dialog for the user's industries, working like the hobbies editor in
 * two modes picked by the constructor. With only a context it loads all industries from
 * IndustryRepository into a RecyclerView, and the add buttons and per-row delete change that list
 * in memory. Save then clears the repository and inserts each remaining entry. With an Industry
 * argument the list is hidden and Save renames that one record through updateIndustry. The adapter
 * holds the same List object as the dialog, so every in-memory edit is visible immediately.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Industry;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.IndustryRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class EditIndustryDialog {
    Context mContext;

    /**
     * Set only by the constructor that receives an Industry, and it selects single-record editing
     * in showDialog and on Save.
     */
    private boolean isUpdate = false;

    IndustryRepository industryRepository;

    /**
     * Target of update mode; null when the one-argument constructor is used, which is safe only
     * because it is read under isUpdate.
     */
    Industry mIndustry;

    /**
     * Overwritten by the repository result in showDialog before the adapter is created, so the
     * adapter and checkString see the same list.
     */
    List<Industry> industryList = new ArrayList<>();

    RecyclerView recyclerViewIndustry;

    private EditText etIndustry;

    public EditIndustryDialog(Context context){
        mContext = context;
        industryRepository = new IndustryRepository(context);
    }

    public EditIndustryDialog(Context context, Industry industry){
        mContext = context;
        industryRepository = new IndustryRepository(context);
        mIndustry = industry;
        isUpdate = true;
    }

    public void showDialog(){

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, the dialog leaves the screen only through Close or a successful
        // Save.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_industry);
        etIndustry = dialog.findViewById(R.id.etIndustry);
        recyclerViewIndustry = dialog.findViewById(R.id.recyclerViewIndustry);

        // The order matters: IndustryAdapter keeps this exact list reference, so the load has to
        // come first or the adapter would display the empty initial list.
        industryList = industryRepository.getAllIndustrysByUserId();

        final IndustryAdapter mAdapter = new IndustryAdapter(industryList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        recyclerViewIndustry.setLayoutManager(mLayoutManager);
        recyclerViewIndustry.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIndustry.setAdapter(mAdapter);


        Button btnClose = dialog.findViewById(R.id.btnCloseEditIndustry);
        Button btnSave = dialog.findViewById(R.id.btnSaveIndustry);
        Button btnAdd = dialog.findViewById(R.id.btnAddIndustry);
        Button btnAdd1 =dialog.findViewById(R.id.btnAddIndustry1);

        // Update mode shows only the text field, prefilled with the record's current name, plus
        // the Save and Close buttons.
        if(isUpdate){
            btnAdd.setVisibility(View.GONE);
            btnAdd1.setVisibility(View.GONE);
            recyclerViewIndustry.setVisibility(View.GONE);
            etIndustry.setText(mIndustry.getIndustry_name());
        }

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etIndustry.getText().toString().isEmpty()){
                    etIndustry.setError("* required");
                }else{
                    // Name comparison is exact and case-sensitive, so "Retail" is refused when
                    // "Retail" exists, but "retail" is accepted as a new entry.
                    if(!checkString(etIndustry.getText().toString())){
                        industryList.add(new Industry(etIndustry.getText().toString(),""));
                        mAdapter.notifyDataSetChanged();
                        etIndustry.setText("");
                    }else
                    Toast.makeText(mContext,"Item already exists" , Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Duplicate of btnAdd's handler; either button validates and appends the typed name.
        btnAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etIndustry.getText().toString().isEmpty()){
                    etIndustry.setError("* required");
                }else{
                    if(!checkString(etIndustry.getText().toString())){
                        industryList.add(new Industry(etIndustry.getText().toString(),""));
                        mAdapter.notifyDataSetChanged();
                        etIndustry.setText("");
                    }else
                        Toast.makeText(mContext,"Item already exists" , Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUpdate) {
                    // Blank input in update mode keeps the dialog open with the error and writes
                    // nothing.
                    if (etIndustry.getText().toString().isEmpty()) {
                        etIndustry.setError("* required");
                        return;
                    } else {
                        mIndustry.setIndustry_name(etIndustry.getText().toString());
                        industryRepository.updateIndustry(mIndustry);
                        gFunctions.showToast(mContext, "Information Saved Successfully");
                    }
                } else {
                    // Deletion runs first and outside the try, then every entry in the list is
                    // reinserted; a list of four items produces four fresh rows, each taking its
                    // returned id.
                    industryRepository.deleteAllIndustry();
                    for (Industry industry : industryList) {
                        // The try wraps each insert separately, so one failure is logged and
                        // skipped while the remaining industries are still inserted and the
                        // success toast still shows.
                        try {
                            industry.setIndustry_id(industryRepository.insertIndustry(industry).intValue());
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    gFunctions.showToast(mContext, "Information Saved Successfully");
                }

                dialog.dismiss();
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
     * Returns true as soon as a listed industry's name equals name, false otherwise, including
     * when the list is empty.
     */
    public boolean checkString(String name){
        boolean isFound = false;
        for(Industry industry:industryList){
            if(industry.getIndustry_name().equals(name)){
                isFound =true;
                break;
            }
        }
        return isFound;
    }


    /**
     * Renders each Industry in an edit_item2 row with its name and a delete button that edits the
     * shared list in place.
     */
    public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.MyViewHolder> {

        private List<Industry> industryList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView industryName;
            private Button btnDelete;

            public MyViewHolder(View view) {
                super(view);
                industryName = view.findViewById(R.id.txtEditItem2);
                btnDelete = view.findViewById(R.id.btnDeleteItem2);
            }
        }

        public IndustryAdapter(List<Industry> industryList) {

            this.industryList = industryList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.edit_item2, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            Industry industry = industryList.get(position);
            holder.industryName.setText(industry.getIndustry_name());


            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position fixed when the row was bound; the full
                    // notifyDataSetChanged that follows rebinds rows so later deletes use
                    // up-to-date positions.
                    industryList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return industryList.size();
        }
    }
}
