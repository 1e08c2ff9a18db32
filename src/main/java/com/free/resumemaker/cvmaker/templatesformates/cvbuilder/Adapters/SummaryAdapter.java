/*
 * Shows at most one Summary as a single row of HTML-rendered text, with a popup menu to edit or
 * remove it. The row count is 1 when a summary was passed in and 0 when it is null, so a null
 * summary produces no rows at all. Editing opens a SummaryDialogFragment through the support
 * fragment manager, which requires the Context to be a FragmentActivity. Removal deletes through a
 * SummaryRepository, and both actions hide the RecyclerView handed to the constructor.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox.SummaryDialogFragment;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Summary;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SummaryRepository;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.MyViewHolder> {

    /**
     * Must be a FragmentActivity, because the edit action casts it to open the dialog fragment.
     * Any other Context throws ClassCastException on edit.
     */
    private Context mContext;
    /**
     * The only item shown. It is null when there is no summary, and the reference stays the same
     * after a delete.
     */
    private Summary mSummary;
    private SummaryRepository summaryRepository;
    private RecyclerView recyclerView;

    public SummaryAdapter(Context context, Summary summary, RecyclerView recyclerView) {
        mContext = context;
        this.mSummary = summary;
        summaryRepository = new SummaryRepository(context);
        this.recyclerView = recyclerView;
    }

    /**
     * Holds the summary text view and the overflow button of the single display_summary row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView summary;

        private Button btnMore;

        MyViewHolder(View view) {
            super(view);

            summary = view.findViewById(R.id.txtSummary);
            btnMore = view.findViewById(R.id.btnMoreSummary);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_summary, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // getItemCount already returns 0 for a null summary, so this guard only matters if binding
        // is reached anyway.
        if (mSummary == null) {
            return;
        }

        // The stored summary is parsed as HTML, so tags such as bold or line breaks show as
        // styling rather than raw markup.
        holder.summary.setText(Html.fromHtml(mSummary.getMSummary()));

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
                        // true means the item was handled, and any other id returns false.
                        switch (menuItem.getItemId()) {
                            case R.id.btnMenu_edit_item:
                                recyclerView.setVisibility(View.GONE);

                                // The dialog is created empty, and no Summary is passed to it
                                // here.
                                SummaryDialogFragment fullScreenDialog = new SummaryDialogFragment();
                                // show with a transaction commits that transaction and registers
                                // the fragment under the tag "summaryDialog".
                                fullScreenDialog.show(((FragmentActivity) mContext).getSupportFragmentManager()
                                        .beginTransaction(), "summaryDialog");
                                return true;
                            case R.id.btnMenu_remove_item:
                                // Unlike the other adapters, this hides the list before the delete
                                // rather than after it.
                                recyclerView.setVisibility(View.GONE);

                                summaryRepository.deleteSummary(mSummary);
                                // mSummary is not cleared here, so getItemCount still returns 1
                                // during this rebind.
                                notifyDataSetChanged();
                                Toast.makeText(mContext, "Summary Deleted", Toast.LENGTH_SHORT).show();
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
        // Either zero or one row, depending only on whether a summary was given.
        return mSummary == null ? 0 : 1;
    }
}
