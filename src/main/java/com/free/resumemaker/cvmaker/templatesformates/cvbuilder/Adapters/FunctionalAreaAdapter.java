/*
 * Displays FunctionalArea entries in a RecyclerView, one display_functional_area row per entry
 * showing only its name. A more button on each row opens a popup with edit and remove options.
 * Edit hides the RecyclerView and opens EditFunctionalAreaDialog for the bound entry. Remove
 * deletes the entry through FunctionalAreaRepository, hides the RecyclerView, rebinds all rows and
 * shows a toast. The list given to the constructor is only read.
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
import android.widget.TextView;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditFunctionalAreaDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.FunctionalArea;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.FunctionalAreaRepository;

import java.util.List;

public class FunctionalAreaAdapter extends RecyclerView.Adapter<FunctionalAreaAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so it supplies both row count and row content.
     */
    private List<FunctionalArea> functionalAreaList;
    private FunctionalAreaRepository functionalAreaRepository;
    /**
     * Used only to hide the list after a menu action.
     */
    private RecyclerView recyclerView;

    public FunctionalAreaAdapter(Context context, List<FunctionalArea> functionalAreaList, RecyclerView recyclerView) {
        mContext = context;
        this.functionalAreaList = functionalAreaList;
        // A repository of its own, built from the same Context, used only for delete.
        functionalAreaRepository = new FunctionalAreaRepository(context);
        this.recyclerView = recyclerView;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView functionalAreaName;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);

            functionalAreaName = view.findViewById(R.id.txtFunctionalAreaName);

            btnMore = view.findViewById(R.id.btnMoreFunctionalArea);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_functional_area, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Final so the popup actions work on the entry bound here.
        final FunctionalArea functionalArea = functionalAreaList.get(position);

        holder.functionalAreaName.setText(functionalArea.getFunctional_area_name());

        // Set again on every bind, so a recycled holder never keeps an older entry's listener.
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
                                // Hides the list before opening the edit dialog for this entry.
                                recyclerView.setVisibility(View.GONE);
                                new EditFunctionalAreaDialog(mContext, functionalArea).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Deletes the stored entry; functionalAreaList is not modified
                                // here.
                                functionalAreaRepository.deleteFunctionalArea(functionalArea);

                                recyclerView.setVisibility(View.GONE);
                                // Rebinds every row from functionalAreaList while the view stays
                                // hidden.
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Functional Area Deleted", Toast.LENGTH_SHORT).show();
                                return true;
                        }
                        // Any id other than edit or remove is left unhandled.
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
        // An empty list yields no rows.
        return functionalAreaList.size();
    }
}
