/*
 * Shows Industry entries in a RecyclerView, one display_industry row each with the industry name.
 * A more button opens a popup with edit and remove. Edit hides the RecyclerView and opens
 * EditIndustryDialog for the bound entry; remove deletes it through IndustryRepository, hides the
 * RecyclerView, rebinds and shows a toast. The constructor's list is read but never altered here.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditIndustryDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Industry;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.IndustryRepository;

import java.util.List;

public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference and read for both count and content.
     */
    private List<Industry> industryList;
    private IndustryRepository industryRepository;
    /**
     * Held only so menu actions can hide it.
     */
    private RecyclerView recyclerView;

    public IndustryAdapter(Context context, List<Industry> industryList, RecyclerView recyclerView) {
        mContext = context;
        this.industryList = industryList;
        // Built from the same Context and used only to delete.
        industryRepository = new IndustryRepository(context);
        this.recyclerView = recyclerView;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView industryName;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);

            industryName = view.findViewById(R.id.txtIndustryName);

            btnMore = view.findViewById(R.id.btnMoreIndustry);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_industry, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Final so the listeners reach the Industry bound here.
        final Industry industry = industryList.get(position);

        holder.industryName.setText(industry.getIndustry_name());

        // Reassigned per bind, so a recycled row acts on its current Industry.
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
                                // Hides the list before the edit dialog opens.
                                recyclerView.setVisibility(View.GONE);
                                new EditIndustryDialog(mContext, industry).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Deletes the stored Industry; industryList is not changed here.
                                industryRepository.deleteIndustry(industry);

                                recyclerView.setVisibility(View.GONE);
                                // Rebinds all rows from industryList.
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Industry Deleted", Toast.LENGTH_SHORT).show();
                                return true;
                        }
                        // Other ids report false, meaning unhandled.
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
        // An empty list gives no rows.
        return industryList.size();
    }
}
