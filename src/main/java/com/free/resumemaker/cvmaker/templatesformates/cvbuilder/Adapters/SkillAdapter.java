/*
 * Lists Skill entries as rows, each showing the skill name and a rating bar filled from the
 * skill's scale text, with a popup menu to edit or remove that skill. The skill list comes from
 * the caller and is read by position. Removal goes through a SkillRepository opened with the
 * adapter's Context. Editing opens EditSkillsDialog on the bound Skill, and both actions hide the
 * RecyclerView given to the constructor.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditSkillsDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SkillRepository;

import java.util.List;

public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.MyViewHolder> {

    /**
     * Context for popups, the edit dialog and toasts, and the one passed to SkillRepository.
     */
    private Context mContext;
    /**
     * Shared with the caller, so the caller controls its contents and the adapter only reads it.
     */
    private List<Skill> skillList;
    private SkillRepository skillRepository;
    private RecyclerView recyclerView;

    public SkillAdapter(Context context, List<Skill> skillList, RecyclerView recyclerView) {
        mContext = context;
        this.skillList = skillList;
        skillRepository = new SkillRepository(context);
        this.recyclerView = recyclerView;
    }

    /**
     * Holds a display_skills row's name text, rating bar and overflow button.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView skillTitle;
        RatingBar ratingBarSkill;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);
            skillTitle = view.findViewById(R.id.txtSkillName);
            ratingBarSkill = view.findViewById(R.id.skillsRating);

            btnMore = view.findViewById(R.id.btnMoreSkills);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent later.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_skills, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Final so the listeners created below keep this skill.
        final Skill skill = skillList.get(position);

        holder.skillTitle.setText(skill.getSkillName());
        // The scale is stored as text and parsed here, for example "3.5" becomes 3.5 stars. A null
        // scale throws NullPointerException, and non-numeric text throws NumberFormatException
        // during binding.
        holder.ratingBarSkill.setRating(Float.parseFloat(skill.getSkillScale()));


        // Each bind installs a new click listener, so a reused row acts on the skill it now shows.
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
                        // Only the edit and remove ids return true. Anything else returns false so
                        // the click is treated as unhandled.
                        switch (menuItem.getItemId()) {
                            case R.id.btnMenu_edit_item:
                                recyclerView.setVisibility(View.GONE);
                                new EditSkillsDialog(mContext, skill).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Only the repository is asked to delete. skillList is unchanged
                                // when notifyDataSetChanged rebinds the rows.
                                skillRepository.deleteSkill(skill);

                                recyclerView.setVisibility(View.GONE);
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Skill Deleted", Toast.LENGTH_SHORT).show();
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
        // One row per skill. An empty list shows nothing.
        return skillList.size();
    }
}
