/*
 * Shows a dialog for managing the user's list of functional area names, stored through
 * FunctionalAreaRepository. In add mode it loads the saved names into a RecyclerView, lets the
 * user append names (rejecting exact duplicates) or delete rows, and on Save replaces every stored
 * row with the edited list. In update mode, picked by the two-argument constructor, the list and
 * both Add buttons are hidden and Save renames just the given FunctionalArea. The dialog and its
 * inner adapter hold the same list object, so adds and deletes made through either are what Save
 * writes.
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
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.FunctionalArea;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.FunctionalAreaRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class EditFunctionalAreaDialog {
    private boolean isUpdate = false;
    Context mContext;
    private FunctionalAreaRepository functionalAreaRepository;
    private FunctionalArea mFunctionalArea;
    RecyclerView recyclerViewFunctionalArea;
    /**
     * Replaced by the repository result in showDialog; the adapter and checkString both work on
     * whichever list is held here at that time.
     */
    List<FunctionalArea> functionalAreaList = new ArrayList<>();
    private EditText etFunctionalArea;

    public EditFunctionalAreaDialog(Context mContext) {
        this.mContext = mContext;
        functionalAreaRepository = new FunctionalAreaRepository(mContext);
    }

    public EditFunctionalAreaDialog(Context mContext, FunctionalArea mFunctionalArea) {
        this.mContext = mContext;
        functionalAreaRepository = new FunctionalAreaRepository(mContext);
        this.mFunctionalArea = mFunctionalArea;
        isUpdate = true;
    }

    public void showDialog() {
        Button btnAdd,btnAdd1, btnSave, btnClose;

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_functional_area);

        // Loaded before the adapter is created so the adapter receives this same list instance.
        functionalAreaList = functionalAreaRepository.getAllFunctionalAreasByUserId();
        etFunctionalArea = dialog.findViewById(R.id.etFunctionalArea);

        recyclerViewFunctionalArea = dialog.findViewById(R.id.recyclerViewFunctionalArea);
        final FunctionalAreaAdapter mAdapter = new FunctionalAreaAdapter(functionalAreaList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        recyclerViewFunctionalArea.setLayoutManager(mLayoutManager);
        recyclerViewFunctionalArea.setItemAnimator(new DefaultItemAnimator());
        recyclerViewFunctionalArea.setAdapter(mAdapter);
        btnClose = dialog.findViewById(R.id.btnCloseFunctionalArea);
        btnSave = dialog.findViewById(R.id.btnSaveFA);
        btnAdd = dialog.findViewById(R.id.btnAddFA);
        // Both add buttons run identical handlers below.
        btnAdd1 = dialog.findViewById(R.id.btnAddFA1);



        // Update mode edits one existing name only, so list editing is hidden.
        if (isUpdate) {
            btnAdd.setVisibility(View.GONE);
            btnAdd1.setVisibility(View.GONE);
            recyclerViewFunctionalArea.setVisibility(View.GONE);
            etFunctionalArea.setText(mFunctionalArea.getFunctional_area_name());
        }

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The emptiness check uses the untrimmed text, so text made only of spaces passes
                // it.
                if (etFunctionalArea.getText().toString().isEmpty()) {
                    etFunctionalArea.setError("* required");
                    return;
                } else {
                    if (!checkString(etFunctionalArea.getText().toString())) {
                        // Adds only to the in-memory list; nothing is stored until Save, which
                        // persists the whole list.
                        functionalAreaList.add(new FunctionalArea(etFunctionalArea.getText().toString(), ""));
                        mAdapter.notifyDataSetChanged();
                        etFunctionalArea.setText("");
                    } else {
                        Toast.makeText(mContext, "Item already exists", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        btnAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (etFunctionalArea.getText().toString().isEmpty()) {
                    etFunctionalArea.setError("* required");
                    return;
                } else {
                    if (!checkString(etFunctionalArea.getText().toString())) {
                        functionalAreaList.add(new FunctionalArea(etFunctionalArea.getText().toString(), ""));
                        mAdapter.notifyDataSetChanged();
                        etFunctionalArea.setText("");
                    } else {
                        Toast.makeText(mContext, "Item already exists", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In update mode the name is written as typed, with no empty or duplicate check.
                if (isUpdate) {
                    mFunctionalArea.setFunctional_area_name(etFunctionalArea.getText().toString());
                    functionalAreaRepository.updateFunctionalArea(mFunctionalArea);
                    gFunctions.showToast(mContext,"Information Saved Successfully");
                } else {
                    try {
                        // Clears the stored rows and reinserts each list entry, giving each the
                        // new id returned by the insert. On ExecutionException or
                        // InterruptedException the trace is printed, no success toast is shown,
                        // and the dialog still closes below.
                        functionalAreaRepository.deleteAllFunctionalArea();
                        for (FunctionalArea functionalArea : functionalAreaList) {
                            functionalArea.setFunctional_area_id(functionalAreaRepository.insertFunctionalArea(functionalArea).intValue());
                        }
                        gFunctions.showToast(mContext,"Information Saved Successfully");
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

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
     * Compares names with exact, case-sensitive equality over the shared list, so "Sales" and
     * "sales" count as different items.
     */
    public boolean checkString(String name) {
        boolean isAlreadyExists = false;
        for (FunctionalArea functionalArea : functionalAreaList) {
            if (functionalArea.getFunctional_area_name().equals(name)) {
                isAlreadyExists = true;
                break;
            }
        }
        return isAlreadyExists;
    }

    /**
     * Displays each name with a delete button; deleting removes the entry from the list the dialog
     * will save.
     */
    public class FunctionalAreaAdapter extends RecyclerView.Adapter<FunctionalAreaAdapter.MyViewHolder> {

        private List<FunctionalArea> functionalAreaList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView functionalAreaName;
            private Button btnDelete;

            public MyViewHolder(View view) {
                super(view);
                functionalAreaName = view.findViewById(R.id.txtEditItem2);
                btnDelete = view.findViewById(R.id.btnDeleteItem2);
            }
        }


        public FunctionalAreaAdapter(List<FunctionalArea> functionalAreaList) {
            this.functionalAreaList = functionalAreaList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.edit_item2, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // The position captured here is used by the delete click below.
            FunctionalArea functionalArea = functionalAreaList.get(position);
            holder.functionalAreaName.setText(functionalArea.getFunctional_area_name());

            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the bound position, then a full refresh rebinds every row so each
                    // row captures its new position.
                    functionalAreaList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return functionalAreaList.size();
        }
    }

}
