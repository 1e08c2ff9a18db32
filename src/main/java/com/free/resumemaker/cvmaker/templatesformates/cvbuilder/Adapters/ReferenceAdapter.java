/*
 * Lists Reference entries as rows with name, company, email and contact number, each with an
 * overflow button that opens an edit-or-remove popup menu. The caller's list supplies the rows.
 * Removal is sent to a ReferenceRepository created from the adapter's Context, and edits open
 * EditReferencesDialog on the bound Reference. Both menu actions first hide the RecyclerView
 * passed to the constructor, and the remove action also requests a full rebind and shows a short
 * toast.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditReferencesDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Reference;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.ReferenceRepository;

import java.util.List;

public class ReferenceAdapter extends RecyclerView.Adapter<ReferenceAdapter.MyViewHolder> {

    /**
     * Used as the popup's context, the dialog's context and the toast's context, and handed to the
     * repository.
     */
    private Context mContext;
    /**
     * Not copied, so changes the caller makes to this list show up on the next rebind.
     */
    private List<Reference> referenceList;
    private ReferenceRepository referenceRepository;
    /**
     * The hosting list, hidden by both menu actions.
     */
    private RecyclerView recyclerView;

    public ReferenceAdapter(Context context, List<Reference> referenceList, RecyclerView recyclerView) {
        mContext = context;
        this.referenceList = referenceList;
        referenceRepository = new ReferenceRepository(context);
        this.recyclerView = recyclerView;
    }

    /**
     * One display_references row: four text fields and the button that opens the menu.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView referenceName, referenceCompany, referenceEmail, referenceContact;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);
            referenceName = view.findViewById(R.id.txtReferenceName);
            referenceCompany = view.findViewById(R.id.txtReferenceCompany);
            referenceEmail = view.findViewById(R.id.txtReferenceEmail);
            referenceContact = view.findViewById(R.id.txtReferenceContactNo);

            btnMore = view.findViewById(R.id.btnMoreReference);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against the parent with attachToRoot false, so RecyclerView itself
        // decides when to attach them.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_references, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Captured as final so the click and menu listeners keep the reference bound at this
        // moment.
        final Reference reference = referenceList.get(position);

        holder.referenceName.setText(reference.getRef_name());
        holder.referenceCompany.setText(reference.getRef_company());
        holder.referenceEmail.setText(reference.getRef_email());
        holder.referenceContact.setText(reference.getRef_contact_no());

        // Rebinding a recycled row swaps in a new listener, so the menu always targets the
        // reference that is currently displayed.
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // creating a popup menu
                PopupMenu popup = new PopupMenu(mContext, holder.btnMore);
                // inflating menu from xml resource
                popup.inflate(R.menu.recycler_option_menu);
                // The menu listener is created each time the button is clicked, so every popup
                // carries its own handler.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.btnMenu_edit_item:
                                recyclerView.setVisibility(View.GONE);
                                // The RecyclerView is already GONE by the time the dialog opens on
                                // this reference.
                                new EditReferencesDialog(mContext, reference).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // The repository performs the delete. referenceList is left as it
                                // is, and the rebind that follows uses its current entries.
                                referenceRepository.deleteReference(reference);

                                recyclerView.setVisibility(View.GONE);
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Reference Deleted", Toast.LENGTH_SHORT).show();
                                return true;
                        }
                        // Menu items other than edit and remove are reported as not handled.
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
        // Row count equals the list size, so zero references means no rows.
        return referenceList.size();
    }
}
