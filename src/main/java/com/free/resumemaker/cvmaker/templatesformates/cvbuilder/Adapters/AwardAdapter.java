/*
 * Shows stored Award records in a RecyclerView, one display_awards row each, and lets the user
 * edit or delete an entry from a popup menu on the row. Rows are read from the list handed to the
 * constructor, which this adapter never changes. Editing opens EditAwardsDialog for the row's
 * Award, and deleting passes it to AwardRepository. Both actions hide the RecyclerView given to
 * the constructor, and nothing here shows it again.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditAwardsDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Award;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.AwardRepository;

import java.util.List;

public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so any change the caller makes to this list appears after the next notify
     * call.
     */
    private List<Award> awardList;
    private AwardRepository awardRepository;
    /**
     * The list this adapter fills, kept only so the menu actions can hide it.
     */
    private RecyclerView recyclerView;

    public AwardAdapter(Context context, List<Award> awardList, RecyclerView recyclerView) {
        mContext = context;
        this.awardList = awardList;
        // One repository per adapter, built from the same Context and used only for deletes.
        awardRepository = new AwardRepository(context);
        this.recyclerView = recyclerView;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView awardTitle, awardAuthority, awardDate;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);

            awardTitle = view.findViewById(R.id.txtAwardTitle);
            awardAuthority = view.findViewById(R.id.txtAwardAuthority);
            awardDate = view.findViewById(R.id.txtAwardDate);

            btnMore = view.findViewById(R.id.btnMoreAward);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_awards, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The final Award is captured by the listeners below, so each menu acts on the item bound
        // at this position.
        final Award award = awardList.get(position);

        holder.awardTitle.setText(award.getAward_title());
        holder.awardAuthority.setText(award.getAward_authority());
        holder.awardDate.setText(award.getAward_date());

        // A new listener is set on every bind, replacing the recycled holder's old one, so a
        // reused row never acts on a previous Award.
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
                                // Hides the list before the dialog opens.
                                recyclerView.setVisibility(View.GONE);
                                new EditAwardsDialog(mContext, award).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Removes the stored record only; awardList is not touched here.
                                awardRepository.deleteAward(award);

                                recyclerView.setVisibility(View.GONE);
                                // Rebinds every row from awardList while the view is hidden.
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Award Deleted", Toast.LENGTH_SHORT).show();
                                return true;
                        }
                        // Any other item id is reported as unhandled.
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
        // An empty list gives zero rows.
        return awardList.size();
    }
}
