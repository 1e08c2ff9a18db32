/*
 * Presents Hobby entries in a RecyclerView, one display_hobbies row each showing the hobby name. A
 * more button on each row opens a popup with edit and remove actions. Edit hides the RecyclerView
 * and opens EditHobbiesDialog for the bound Hobby. Remove deletes it through HobbyRepository,
 * hides the RecyclerView, requests a full rebind and shows a toast. The list passed in is read but
 * not modified.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditHobbiesDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Hobby;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.HobbyRepository;

import java.util.List;

public class HobbyAdapter extends RecyclerView.Adapter<HobbyAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference; its size and order decide the rows.
     */
    private List<Hobby> hobbyList;
    private HobbyRepository hobbyRepository;
    /**
     * Kept so menu actions can hide the list.
     */
    private RecyclerView recyclerView;

    public HobbyAdapter(Context context, List<Hobby> hobbyList, RecyclerView recyclerView) {
        mContext = context;
        this.hobbyList = hobbyList;
        // Created from the same Context and used only by remove.
        hobbyRepository = new HobbyRepository(context);
        this.recyclerView = recyclerView;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView hobbyName;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);

            hobbyName = view.findViewById(R.id.txtHobbyName);

            btnMore = view.findViewById(R.id.btnMoreHobby);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot stays false because RecyclerView adds the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_hobbies, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Final so both menu actions act on this Hobby.
        final Hobby hobby = hobbyList.get(position);

        holder.hobbyName.setText(hobby.getHobbyName());

        // Replaced on every bind, so a reused holder acts on its current Hobby.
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
                                new EditHobbiesDialog(mContext, hobby).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Removes the stored Hobby; hobbyList keeps its entries.
                                hobbyRepository.deleteHobby(hobby);

                                recyclerView.setVisibility(View.GONE);
                                // Redraws all rows from hobbyList.
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Hobby Deleted", Toast.LENGTH_SHORT).show();
                                return true;
                        }
                        // Unknown ids return false as unhandled.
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
        // Zero rows for an empty list.
        return hobbyList.size();
    }
}
