/*
 * Shows a modal dialog for the user's languages in one of two modes. Created without a Language,
 * it loads the stored languages into languageList. The user can then add names, set a 1-to-5
 * proficiency or delete rows through LanguageAdapter, and Save calls deleteAllLanguage and inserts
 * every list entry. Created with a Language, it hides the list and both add buttons and edits only
 * that entry's name and a rating bar value. The dialog and the adapter hold the same list object,
 * so a change made through either one shows in the other.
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
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.LanguageRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class EditLanguagesDialog {

    Context mContext;
    /**
     * Working list shown by the adapter and written to the repository on Save; showDialog
     * reassigns it before the adapter is built.
     */
    List<Language> languageList = new ArrayList<>();
    RecyclerView recyclerViewLanguage;
    LanguageRepository languageRepository;
    /**
     * Set only by the two-argument constructor, so it is null in add mode and read only when
     * isUpdate is true.
     */
    Language mLanguage;
    private EditText etLanguage;
    private RatingBar ratingBar;
    /**
     * Chooses between the list-editing mode and the single-entry update mode for showDialog and
     * the Save handler.
     */
    private boolean isUpdate = false;

    /**
     * Add mode: mLanguage stays null and isUpdate stays false.
     */
    public EditLanguagesDialog(Context context) {
        this.mContext = context;
        languageRepository = new LanguageRepository(context);
    }

    /**
     * Update mode: the given language is edited in place and later passed to updateLanguage.
     */
    public EditLanguagesDialog(Context context, Language language) {
        this.mContext = context;
        languageRepository = new LanguageRepository(context);
        this.mLanguage = language;
        isUpdate = true;
    }

    /**
     * Each call builds a new Dialog and rebinds etLanguage, ratingBar and the list. The click
     * handlers and checkString read these fields, so they work only once this method has run.
     */
    public void showDialog() {

        final Dialog dialog = new Dialog(mContext);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, Back and outside taps do nothing, so the dialog closes only
        // through Close or a successful Save.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.edit_languages);

        etLanguage = dialog.findViewById(R.id.etLanguage);
        recyclerViewLanguage = dialog.findViewById(R.id.recyclerViewLanguages);
        ratingBar = dialog.findViewById(R.id.ratingBarLanguageUpdate);

        // The list is reloaded from the repository every time the dialog opens, so unsaved edits
        // from an earlier dialog are dropped.
        languageList = languageRepository.getAllLanguagesByUserId();
        // The adapter receives this same list object, so an entry added by the add handlers
        // appears after notifyDataSetChanged.
        final LanguageAdapter mAdapter = new LanguageAdapter(languageList);
        LinearLayoutManager layout = new LinearLayoutManager(mContext.getApplicationContext());


        recyclerViewLanguage.setLayoutManager(layout);
        recyclerViewLanguage.setItemAnimator(new DefaultItemAnimator());
        recyclerViewLanguage.setAdapter(mAdapter);


        Button btnClose = (Button) dialog.findViewById(R.id.btnCloseLanguage);
        Button btnSave = (Button) dialog.findViewById(R.id.btnSaveLanguage);
        Button btnAdd = (Button) dialog.findViewById(R.id.btnAddLanguage);
        Button btnAdd1 = (Button) dialog.findViewById(R.id.btnAddLanguage1);


        // Update mode shows only the name field and the rating bar, filled from mLanguage.
        if (isUpdate) {
            btnAdd.setVisibility(View.GONE);
            btnAdd1.setVisibility(View.GONE);
            recyclerViewLanguage.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);

            etLanguage.setText(mLanguage.getLanguage_name());
            // The stored proficiency string is parsed for the rating bar, so "3" becomes 3.0
            // stars.
            ratingBar.setRating(Float.parseFloat(mLanguage.getLanguage_proficiency()));
        }
        // Both add buttons run identical handlers. A new entry starts at proficiency "1" with an
        // empty third field and is kept only in memory until Save.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etLanguage.getText().toString().isEmpty()) {
                    etLanguage.setError("* required");
                } else {
                    // Duplicate names are refused with a toast, using checkString's exact match.
                    if (!checkString(etLanguage.getText().toString())) {
                        languageList.add(new Language(etLanguage.getText().toString(), "1", ""));
                        mAdapter.notifyDataSetChanged();
                        etLanguage.setText("");
                    } else {
                        Toast.makeText(mContext, "Item already exists", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        btnAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etLanguage.getText().toString().isEmpty()) {
                    etLanguage.setError("* required");
                } else {
                    if (!checkString(etLanguage.getText().toString())) {
                        languageList.add(new Language(etLanguage.getText().toString(), "1", ""));
                        mAdapter.notifyDataSetChanged();
                        etLanguage.setText("");
                    } else {
                        Toast.makeText(mContext, "Item already exists", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In update mode, an empty name sets the error and returns before dismiss, so the
                // dialog stays open.
                if (isUpdate) {
                    if (etLanguage.getText().toString().isEmpty()) {
                        etLanguage.setError("* required");
                        return;
                    } else {
                        mLanguage.setLanguage_name(etLanguage.getText().toString());
                        // The rating is truncated to an int, so 3.5 stars saves as "3". A zero
                        // rating saves as "1", keeping the value within the 1-to-5 range the
                        // adapter uses.
                        if (ratingBar.getRating() != 0) {
                            String rating = String.valueOf((int) ratingBar.getRating());
                            mLanguage.setLanguage_proficiency(rating);
                        } else {
                            mLanguage.setLanguage_proficiency("1");
                        }
                        languageRepository.updateLanguage(mLanguage);
                        gFunctions.showToast(mContext, "Information Saved Successfully");
                    }
                } else {
                    // In add mode, deleteAllLanguage runs first and then each list entry is
                    // inserted, with the returned id written back to the object. A failed insert
                    // prints its exception and the loop goes on to the next entry.
                    languageRepository.deleteAllLanguage();
                    for (Language language : languageList) {
                        try {
                            language.setLanguage_id(languageRepository.insertLanguage(language).intValue());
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
     * Scans the whole list, including entries loaded from the repository, and returns true at the
     * first name that is equal with matching case. "English" and "english" therefore count as
     * different, and an empty list gives false.
     */
    public boolean checkString(String item) {
        boolean flag = false;
        for (Language language : languageList) {
            if (language.getLanguage_name().equals(item)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Binds each Language to an edit_item1 row with increase, decrease and delete buttons that
     * change the shared list directly.
     */
    public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

        /**
         * The same instance as the dialog's languageList, passed in by showDialog.
         */
        private List<Language> languageList;

        public LanguageAdapter(List<Language> languageList) {
            this.languageList = languageList;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView languageName, languageProficiency;
            private Button btnIncr, btnDecr, btnDelete;

            public MyViewHolder(View view) {
                super(view);
                languageName = (TextView) view.findViewById(R.id.txtNameItem1);
                languageProficiency = (TextView) view.findViewById(R.id.txtScale);
                btnIncr = (Button) view.findViewById(R.id.btnIncreaseScale);
                btnDecr = (Button) view.findViewById(R.id.btnDecreaseScale);
                btnDelete = (Button) view.findViewById(R.id.btnDeleteItem1);
            }
        }


        @Override
        public LanguageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.edit_item1, parent, false);

            return new LanguageAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final LanguageAdapter.MyViewHolder holder, final int position) {
            // Row listeners capture the bound position and holder, and they write their changes
            // back into the list entry at that position.
            final Language language = languageList.get(position);
            holder.languageName.setText(language.getLanguage_name());
            holder.languageProficiency.setText(language.getLanguage_proficiency());

            holder.btnIncr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the number shown in the row rather than the model and caps it at 5, so
                    // "2" becomes "3" and "5" stays "5". Both the text and the list entry are
                    // updated so Save picks up the new value.
                    int val = Integer.valueOf(holder.languageProficiency.getText().toString());
                    if (val < 5) {
                        val = val + 1;
                    }
                    holder.languageProficiency.setText(String.valueOf(val));
                    languageList.get(position).setLanguage_proficiency(String.valueOf(val));
                }
            });
            holder.btnDecr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Floors the value at 1, so "1" stays "1" and "4" becomes "3".
                    int val = Integer.valueOf(holder.languageProficiency.getText().toString());
                    if (val > 1) {
                        val = val - 1;
                    }
                    holder.languageProficiency.setText(String.valueOf(val));
                    languageList.get(position).setLanguage_proficiency(String.valueOf(val));

                }
            });
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry from the shared list, and the full refresh rebinds every
                    // row so the remaining rows get their new positions.
                    languageList.remove(position);
                    LanguageAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return languageList.size();
        }
    }
}
