/*
 * Fills a RecyclerView with EducationInfo entries, one display_education row each, showing degree
 * and level, majors, institute with location, and completion date. A more button on each row opens
 * a popup with edit and remove actions. Edit hides the RecyclerView and opens EditEducationDialog
 * for that entry; remove hands the entry to EducationInfoRepository, hides the RecyclerView,
 * rebinds and shows a toast. Rows always come from the list given to the constructor, which this
 * class does not change.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditEducationDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.EducationInfo;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.EducationInfoRepository;

import java.util.List;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; getItemCount and onBindViewHolder both read it.
     */
    private List<EducationInfo> educationInfoList;
    private EducationInfoRepository educationInfoRepository;
    /**
     * Kept only so the menu actions can set it to GONE.
     */
    private RecyclerView recyclerView;

    public EducationAdapter(Context context, List<EducationInfo> educationInfoList, RecyclerView recyclerView) {
        mContext = context;
        this.educationInfoList = educationInfoList;
        // Built per adapter from the given Context and used only for removal.
        educationInfoRepository = new EducationInfoRepository(context);
        this.recyclerView = recyclerView;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView degreeTitle, majors, institute, completionDate;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);

            degreeTitle = view.findViewById(R.id.txtDegreeTitle);
            majors = view.findViewById(R.id.txtMajors);
            institute = view.findViewById(R.id.txtInstitute);
            completionDate = view.findViewById(R.id.txtCompletionDate);

            btnMore = view.findViewById(R.id.btnMoreEducation);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_education, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Final so the listeners below use the entry bound at this position.
        final EducationInfo educationInfo = educationInfoList.get(position);

        // Joins title and level, for example "BSc" and "Bachelor" give "BSc (Bachelor)"; a null
        // part prints as the word null.
        holder.degreeTitle.setText(educationInfo.getDegree_title() + " (" + educationInfo.getDegree_level() + ")");
        holder.majors.setText(educationInfo.getMajor_subjects());
        // Joins institute and location with a comma and space, so "City College" and "Leeds" give
        // "City College, Leeds".
        holder.institute.setText(educationInfo.getInstitute() + ", " + educationInfo.getLocation());
        holder.completionDate.setText(educationInfo.getCompletion_date());

        // Replaced on each bind, so a recycled row acts on its current entry.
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
                                // Hides the list, then shows the edit dialog for this entry.
                                recyclerView.setVisibility(View.GONE);
                                new EditEducationDialog(mContext, educationInfo).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Removes the stored entry; educationInfoList is left unchanged
                                // here.
                                educationInfoRepository.deleteEducationInfo(educationInfo);

                                recyclerView.setVisibility(View.GONE);
                                // Asks for every row to be bound again from the list.
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Education Deleted", Toast.LENGTH_SHORT).show();
                                return true;
                        }
                        // Other ids are not handled here.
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
        // Row count follows the current list size; an empty list gives zero.
        return educationInfoList.size();
    }
}
