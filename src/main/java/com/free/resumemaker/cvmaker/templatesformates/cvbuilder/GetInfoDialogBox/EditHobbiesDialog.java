/*
 * Shows a modal dialog for editing the user's hobbies, in one of two modes chosen by the
 * constructor. In list mode it loads every hobby from HobbyRepository into a RecyclerView, lets
 * the user add or remove entries in memory, and on Save replaces the stored set. In update mode it
 * edits the name of a single given Hobby. The dialog and its adapter share one List instance, so
 * adds and deletes show in both but reach the repository only when Save is pressed; Close writes
 * nothing.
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
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.HobbyRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class EditHobbiesDialog {
    Context mContext;

    /**
     * True only after the two-argument constructor; showDialog uses it to choose between editing
     * one hobby and editing the whole list.
     */
    private boolean isUpdate = false;

    HobbyRepository hobbyRepository;

    /**
     * Hobby edited in update mode; it stays null with the one-argument constructor and is read
     * only when isUpdate is true.
     */
    Hobby mHobby;

    /**
     * Replaced in showDialog by the repository's list; the adapter keeps that same instance, so
     * changes made here are what it displays.
     */
    List<Hobby> hobbyList = new ArrayList<>();

    RecyclerView recyclerViewHobby;

    private EditText etHobby;

    public EditHobbiesDialog(Context context){
        mContext = context;
        hobbyRepository = new HobbyRepository(context);
    }

    public EditHobbiesDialog(Context context, Hobby hobby){
        mContext = context;
        hobbyRepository = new HobbyRepository(context);
        mHobby = hobby;
        isUpdate = true;
    }

    public void showDialog(){

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside taps do not close the dialog; only Close, or a Save that passes
        // validation, dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_hobbies);
        etHobby = dialog.findViewById(R.id.etHobby);
        recyclerViewHobby = dialog.findViewById(R.id.recyclerViewHobbies);

        // Must be loaded before the adapter is built, because the adapter keeps the list reference
        // it is given; reassigning hobbyList later would leave the adapter showing the old list.
        hobbyList = hobbyRepository.getAllHobbysByUserId();

        final HobbyAdapter mAdapter = new HobbyAdapter(hobbyList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        recyclerViewHobby.setLayoutManager(mLayoutManager);
        recyclerViewHobby.setItemAnimator(new DefaultItemAnimator());
        recyclerViewHobby.setAdapter(mAdapter);


        Button btnClose = dialog.findViewById(R.id.btnCloseHobbies);
        Button btnSave = dialog.findViewById(R.id.btnSaveHobby);
        Button btnAdd = dialog.findViewById(R.id.btnAddHobby);
        Button btnAdd1 =dialog.findViewById(R.id.btnAddHobby1);

        // Update mode hides both add buttons and the list, leaving only the text field prefilled
        // with the current name.
        if(isUpdate){
            btnAdd.setVisibility(View.GONE);
            btnAdd1.setVisibility(View.GONE);
            recyclerViewHobby.setVisibility(View.GONE);
            etHobby.setText(mHobby.getHobbyName());
        }

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etHobby.getText().toString().isEmpty()){
                    etHobby.setError("* required");
                }else{
                    // Duplicates are found by exact, case-sensitive match: with "Chess" listed,
                    // typing "Chess" shows the toast while "chess" is added.
                    if(!checkString(etHobby.getText().toString())){
                        hobbyList.add(new Hobby(etHobby.getText().toString(),""));
                        mAdapter.notifyDataSetChanged();
                        etHobby.setText("");
                    }else
                    Toast.makeText(mContext,"Item already exists" , Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Behaves exactly like btnAdd; both append the typed name to the shared in-memory list.
        btnAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etHobby.getText().toString().isEmpty()){
                    etHobby.setError("* required");
                }else{
                    if(!checkString(etHobby.getText().toString())){
                        hobbyList.add(new Hobby(etHobby.getText().toString(),""));
                        mAdapter.notifyDataSetChanged();
                        etHobby.setText("");
                    }else
                        Toast.makeText(mContext,"Item already exists" , Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUpdate) {
                    if (etHobby.getText().toString().isEmpty()) {
                        etHobby.setError("* required");
                        return;
                    } else {
                        // An empty field returns early without dismissing, so the dialog stays
                        // open with the error shown.
                        mHobby.setHobbyName(etHobby.getText().toString());
                        hobbyRepository.updateHobby(mHobby);
                        gFunctions.showToast(mContext,"Information Saved Successfully");
                    }
                } else {
                    // List mode saves by replacement: all stored hobbies are deleted, then every
                    // list entry, including those loaded at start, is inserted again and takes the
                    // returned id, so a three-item list ends as three new rows.
                    try {
                        hobbyRepository.deleteAllHobbies();
                        for (Hobby h : hobbyList) {
                            h.setHobby_id(hobbyRepository.insertHobby(h).intValue());
                        }
                        gFunctions.showToast(mContext,"Information Saved Successfully");
                    }catch(ExecutionException | InterruptedException e) {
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
     * Scans hobbyList in order and stops at the first hobby whose name equals name; an empty list
     * yields false.
     */
    public boolean checkString(String name){
        boolean isFound = false;
        for(Hobby h:hobbyList){
            if(h.getHobbyName().equals(name)){
                isFound =true;
                break;
            }
        }
        return isFound;
    }


    /**
     * Binds each Hobby to an edit_item2 row holding its name and a delete button; deletions act
     * directly on the shared list.
     */
    public class HobbyAdapter extends RecyclerView.Adapter<HobbyAdapter.MyViewHolder> {

        private List<Hobby> hobbyList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView hobbyName;
            private Button btnDelete;

            public MyViewHolder(View view) {
                super(view);
                hobbyName = view.findViewById(R.id.txtEditItem2);
                btnDelete = view.findViewById(R.id.btnDeleteItem2);
            }
        }

        public HobbyAdapter(List<Hobby> hobbyList) {

            this.hobbyList = hobbyList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.edit_item2, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            Hobby hobby = hobbyList.get(position);
            holder.hobbyName.setText(hobby.getHobbyName());


            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; notifyDataSetChanged rebinds the
                    // rows so each delete button gets its current position.
                    hobbyList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return hobbyList.size();
        }
    }
}
