/*
 * Shows each Project from a list supplied by the caller as a row with its title, company and
 * description, and gives each row a popup menu to edit or remove that project. The adapter only
 * reads the list. Removal goes through a ProjectRepository built from the same Context, then the
 * adapter hides the RecyclerView it was given and asks for every row to be rebound. Editing also
 * hides that RecyclerView before it opens EditProjectDialog on the bound Project, and nothing in
 * this class makes the list visible again.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditProjectDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Project;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ProjectRepository;

import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.MyViewHolder> {

    /**
     * Anchors the popup menu, the edit dialog and the toast, and is also passed to the repository
     * in the constructor.
     */
    private Context mContext;
    /**
     * Held by reference, so binding and the row count always reflect the list's current contents.
     */
    private List<Project> projectList;
    private ProjectRepository projectRepository;
    /**
     * The view this adapter fills, kept so that menu actions can hide it.
     */
    private RecyclerView recyclerView;

    public ProjectAdapter(Context context, List<Project> projectList, RecyclerView recyclerView) {
        mContext = context;
        this.projectList = projectList;
        projectRepository = new ProjectRepository(context);
        this.recyclerView = recyclerView;
    }

    /**
     * Caches the three text views and the overflow button of one display_projects row, so binding
     * does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView projectTitle, projectCompany, projectDescription;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);

            projectTitle = view.findViewById(R.id.txtProjectTitle);
            projectCompany = view.findViewById(R.id.txtProjectCompany);
            projectDescription = view.findViewById(R.id.txtProjectDescription);

            btnMore = view.findViewById(R.id.btnMoreProject);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; passing parent
        // still lets the row's layout params from the XML apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_projects, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The position is always below getItemCount, which is projectList.size(). The variable is
        // final so the listeners below can capture it.
        final Project project = projectList.get(position);

        holder.projectTitle.setText(project.getProject_title());
        holder.projectCompany.setText(project.getCompany_name());
        holder.projectDescription.setText(project.getProject_description());

        // A new listener is set on every bind and replaces the one left from the row's previous
        // item, so a recycled row acts on the project it now shows.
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
                        // Returning true marks the item as handled. Any other menu id falls
                        // through to false.
                        switch (menuItem.getItemId()) {
                            case R.id.btnMenu_edit_item:
                                recyclerView.setVisibility(View.GONE);
                                new EditProjectDialog(mContext, project).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Deletion happens in the repository. projectList is not changed
                                // here, so notifyDataSetChanged rebinds rows from whatever the
                                // list holds at that moment.
                                projectRepository.deleteProject(project);

                                recyclerView.setVisibility(View.GONE);
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Project Deleted", Toast.LENGTH_SHORT).show();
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
        // An empty list produces no rows.
        return projectList.size();
    }
}
