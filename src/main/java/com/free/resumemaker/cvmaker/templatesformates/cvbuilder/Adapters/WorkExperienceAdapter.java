/*
 * Lists WorkExperience entries as rows showing designation, company, a "city-country" line, the
 * from and to dates and the description, each with a popup menu to edit or remove that entry. Rows
 * are read by position from a list owned by the caller. Removal goes through a
 * WorkExperienceRepository built from the adapter's Context, and editing opens
 * EditWorkExperienceDialog on the bound entry. Either action hides the RecyclerView passed in, and
 * removal also requests a rebind of every row and shows a toast.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditWorkExperienceDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.WorkExperience;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.WorkExperienceRepository;

import java.util.List;

public class WorkExperienceAdapter extends RecyclerView.Adapter<WorkExperienceAdapter.MyViewHolder> {

    /**
     * Serves the popup, the edit dialog and the toast, and builds the repository.
     */
    private Context mContext;
    /**
     * Shared with the caller and never modified by this class.
     */
    private List<WorkExperience> workExperienceList;
    private WorkExperienceRepository workExperienceRepository;

    /**
     * The list on screen, kept so menu actions can set it to GONE.
     */
    private RecyclerView recyclerView;

    public WorkExperienceAdapter(Context context, List<WorkExperience> workExperienceList, RecyclerView recyclerView) {
        mContext = context;
        this.workExperienceList = workExperienceList;
        workExperienceRepository = new WorkExperienceRepository(context);
        this.recyclerView = recyclerView;
    }

    /**
     * Caches the six text views and the overflow button of one display_work_experience row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtJobTitle, companyName, cityCountry, fromDate, toDate, description;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);
            txtJobTitle = view.findViewById(R.id.txtJobTitleWE);
            companyName = view.findViewById(R.id.txtJobCompanyNameWE);
            cityCountry = view.findViewById(R.id.txtJobCityCountryWE);
            fromDate = view.findViewById(R.id.txtDateFromWE);
            toDate = view.findViewById(R.id.txtDateToWE);
            description = view.findViewById(R.id.txtWE_Description);

            btnMore = view.findViewById(R.id.btnMoreWorkExperience);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView controls when the row joins the parent.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_work_experience, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Final so the click and menu listeners keep the entry bound at this position.
        final WorkExperience workExperience = workExperienceList.get(position);

        // The title field shows the designation.
        holder.txtJobTitle.setText(workExperience.getDesignation());
        holder.companyName.setText(workExperience.getCompany());
        // The city and country are joined with a hyphen, for example "Paris" and "France" become
        // "Paris-France". Java string concatenation shows a null part as the text "null".
        holder.cityCountry.setText(workExperience.getCityName() + "-" + workExperience.getCountry());
        // The "to" date is set before the "from" date. Each goes to its own view, so the order
        // does not affect what is shown.
        holder.toDate.setText(workExperience.getDurationTo());
        holder.fromDate.setText(workExperience.getDurationFrom());
        holder.description.setText(workExperience.getDescription());

        // A new listener is set on every bind, so recycled rows act on the entry they now display.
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
                        // Edit and remove return true to mark the click as consumed, and other ids
                        // return false.
                        switch (menuItem.getItemId()) {
                            case R.id.btnMenu_edit_item:
                                recyclerView.setVisibility(View.GONE);

                                new EditWorkExperienceDialog(mContext, workExperience).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Only the repository deletes. workExperienceList keeps its
                                // entries when notifyDataSetChanged rebinds the rows.
                                workExperienceRepository.deleteWorkExperience(workExperience);

                                recyclerView.setVisibility(View.GONE);
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "WorkExperience Deleted", Toast.LENGTH_SHORT).show();
                                return true;
                        }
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
        // Row count tracks the list size, so an empty list gives an empty view.
        return workExperienceList.size();
    }
}
