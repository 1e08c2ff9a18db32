/*
 * Lists Language entries in a RecyclerView, one display_languages row each with a name and a
 * RatingBar set from the stored proficiency text. A more button opens a popup with edit and
 * remove. Edit hides the RecyclerView and opens EditLanguagesDialog for the bound Language. Remove
 * deletes it through LanguageRepository, hides the RecyclerView, rebinds and shows a toast. The
 * list is read only.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditLanguagesDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Language;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.LanguageRepository;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference; supplies count and row data.
     */
    private List<Language> languageList;
    private LanguageRepository languageRepository;
    /**
     * Kept so the menu actions can hide the list.
     */
    private RecyclerView recyclerView;

    public LanguageAdapter(Context context, List<Language> languageList, RecyclerView recyclerView) {
        mContext = context;
        this.languageList = languageList;
        // Built from the same Context and used only by remove.
        languageRepository = new LanguageRepository(context);
        this.recyclerView = recyclerView;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView languageName;
        /**
         * Shows proficiency as stars parsed from a string.
         */
        RatingBar languageRating;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);

            languageName = view.findViewById(R.id.txtLanguageName);
            languageRating = view.findViewById(R.id.languageRating);

            btnMore = view.findViewById(R.id.btnMoreLanguage);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_languages, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Final so the listeners act on this Language.
        final Language language = languageList.get(position);

        holder.languageName.setText(language.getLanguage_name());
        // Proficiency is stored as text and parsed each bind: "3.5" gives 3.5 stars; a null string
        // throws NullPointerException and a non-numeric one throws NumberFormatException.
        holder.languageRating.setRating(Float.parseFloat(language.getLanguage_proficiency()));

        // Replaced each bind, so a recycled row acts on its current Language.
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // creating a popup menu
                PopupMenu popup = new PopupMenu(mContext, holder.btnMore);
                // inflating menu from xml resource
                popup.inflate(R.menu.recycler_option_menu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.btnMenu_edit_item:
                                // Hides the list, then opens the edit dialog.
                                recyclerView.setVisibility(View.GONE);
                                new EditLanguagesDialog(mContext, language).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Removes the stored Language; languageList keeps its entries.
                                languageRepository.deleteLanguage(language);

                                recyclerView.setVisibility(View.GONE);
                                // Redraws every row from languageList.
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Language Deleted", Toast.LENGTH_SHORT).show();
                                return true;
                        }
                        // Any other id is unhandled.
                        return false;
                    }
                });
                // showing popup menu
                popup.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is empty.
        return languageList.size();
    }
}
