/*
 * Lists stored Certificate records in a RecyclerView, one display_certifications row each with
 * name, authority, licence number and completion date. Each row has a more button that opens a
 * popup menu with edit and remove actions. Edit hides the RecyclerView and opens
 * EditCertificatesDialog on that row's Certificate. Remove deletes it through
 * CertificateRepository, hides the RecyclerView, asks for a full rebind and shows a toast. The
 * list passed in is read here but never changed.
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

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.EditCertificatesDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Certificate;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.CertificateRepository;

import java.util.List;

public class CertificationsAdapter extends RecyclerView.Adapter<CertificationsAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Backing list, kept by reference; its size decides the row count.
     */
    private List<Certificate> certificateList;
    private CertificateRepository certificateRepository;
    /**
     * Only used to hide the list when a menu action runs.
     */
    private RecyclerView recyclerView;

    public CertificationsAdapter(Context context, List<Certificate> certificateList, RecyclerView recyclerView) {
        mContext = context;
        this.certificateList = certificateList;
        // The repository is created from the same Context and is used only by the remove action.
        certificateRepository = new CertificateRepository(context);
        this.recyclerView = recyclerView;
    }

    /**
     * Holds the row's four text views and its more button, found once per inflated row so binding
     * does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView certificationName, certificationAuthority, licenceNo, completionDate;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);

            certificationName = view.findViewById(R.id.txtCertificationName);
            certificationAuthority = view.findViewById(R.id.txtCertificationAuthority);
            licenceNo = view.findViewById(R.id.txtCertificationLicenceNo);
            completionDate = view.findViewById(R.id.txtCertificationDate);

            btnMore = view.findViewById(R.id.btnMoreCertification);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, since RecyclerView attaches it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_certifications, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Captured as final so the click listeners can reach the Certificate bound at this
        // position.
        final Certificate certificate = certificateList.get(position);

        holder.certificationName.setText(certificate.getCertification_name());
        holder.certificationAuthority.setText(certificate.getCertification_authority());
        holder.licenceNo.setText(certificate.getEnrollment_licence_number());
        holder.completionDate.setText(certificate.getCompletion_date());

        // Reset on every bind, so a recycled holder's button always points at its current
        // Certificate.
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // creating a popup menu
                PopupMenu popup = new PopupMenu(mContext, holder.btnMore);
                // inflating menu from xml resource
                popup.inflate(R.menu.recycler_option_menu);
                // Returning true marks an action as handled.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.btnMenu_edit_item:
                                // The list is hidden first, then the dialog opens for this
                                // Certificate.
                                recyclerView.setVisibility(View.GONE);
                                new EditCertificatesDialog(mContext, certificate).showDialog();
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Deletes the stored record; certificateList in memory stays as it
                                // is.
                                certificateRepository.deleteCertificate(certificate);

                                recyclerView.setVisibility(View.GONE);
                                // Redraws all rows from certificateList while the RecyclerView is
                                // hidden.
                                notifyDataSetChanged();

                                Toast.makeText(mContext, "Certificate Deleted", Toast.LENGTH_SHORT).show();
                                return true;
                        }
                        // Ids other than edit and remove fall through here as unhandled.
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
        // Zero when the list is empty, giving no rows.
        return certificateList.size();
    }
}
