/*
 * Shows a non-cancellable dialog for editing the user's skills, in one of two modes chosen by the
 * constructor. In list mode it loads every stored skill into listSkills and shows them in a
 * RecyclerView whose adapter shares that same list. The user can add, rate and delete entries, and
 * on save the stored skills are replaced with the list's contents. In update mode, entered through
 * the two-argument constructor, the list and add buttons are hidden and a rating bar edits the one
 * given skill, which is then updated in place. Both modes write through SkillRepository and report
 * success with gFunctions.showToast.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.GetInfoDialogBox;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.gFunctions;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Model.Skill;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Repositories.SkillRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class EditSkillsDialog {

    Context mContext;
    /**
     * The skill being edited; set only by the two-argument constructor and read only when isUpdate
     * is true.
     */
    Skill mSkill;
    SkillRepository skillRepository;
    /**
     * Selects update mode in showDialog and in the save handler; it becomes true only through the
     * two-argument constructor.
     */
    private boolean isUpdate = false;
    private EditText etSkill;
    RecyclerView recyclerViewSkills;
    /**
     * Replaced in showDialog by the repository's list. The adapter holds that same object, so the
     * add buttons, the scale buttons and deletions all change the list that the save handler
     * writes out.
     */
    List<Skill> listSkills = new ArrayList<>();
    RatingBar ratingBar;

    public EditSkillsDialog(Context context) {
        this.mContext = context;
        skillRepository=new SkillRepository(mContext);
    }

    public EditSkillsDialog(Context context,Skill skill) {
        this.mContext = context;
        skillRepository=new SkillRepository(mContext);
        this.mSkill=skill;
        isUpdate=true;
    }

    public void showDialog(){
        final Dialog dialog = new Dialog(this.mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);//make this false for outside touch
        dialog.setContentView(R.layout.edit_skills);

        etSkill=(EditText)dialog.findViewById(R.id.etSkills);
        recyclerViewSkills=(RecyclerView)dialog.findViewById(R.id.recyclerViewSkills);
        ratingBar=(RatingBar)dialog.findViewById(R.id.ratingBarSkillUpdate);

        listSkills=skillRepository.getAllSkillsByUserId();

        // The adapter keeps a reference to listSkills rather than a copy, which is why
        // notifyDataSetChanged after listSkills.add shows the new row.
        final SkillsAdapter mAdapter = new SkillsAdapter(listSkills);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext.getApplicationContext());
        recyclerViewSkills.setLayoutManager(manager);
        recyclerViewSkills.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSkills.setAdapter(mAdapter);

        final Button btnClose=(Button)dialog.findViewById(R.id.btnCloseSkills);
        Button btnSave=(Button)dialog.findViewById(R.id.btnSaveSkills);
        Button btnAddSkill=(Button)dialog.findViewById(R.id.btnAddSkill);
        Button btnAddSkill1=(Button)dialog.findViewById(R.id.btnAddSkill1);

        if(isUpdate){
            btnAddSkill.setVisibility(View.GONE);
            btnAddSkill1.setVisibility(View.GONE);
            recyclerViewSkills.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            etSkill.setText(mSkill.getSkillName());
            // The stored scale string is parsed as a float, so it must hold a number such as "3",
            // which shows three stars.
            ratingBar.setRating(Float.parseFloat(mSkill.getSkillScale()));

        }

        // Adds the typed name as a new skill with scale "1" unless the field is empty or
        // checkString finds an exact match already in the list. The field is cleared after a
        // successful add so the next name can be typed.
        btnAddSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etSkill.getText().toString().isEmpty()){
                    etSkill.setError("* required");
                }else{

                    if(!checkString(etSkill.getText().toString())){
                        listSkills.add(new Skill(etSkill.getText().toString(),"1",""));
                        mAdapter.notifyDataSetChanged();
                        etSkill.setText("");
                    }else{
                        Toast.makeText(mContext, "Item already exists", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });

        // Same handling as the other add button; both buttons run identical logic.
        btnAddSkill1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(etSkill.getText().toString().isEmpty()){
                    etSkill.setError("* required");
                }else{

                    if(!checkString(etSkill.getText().toString())){
                        listSkills.add(new Skill(etSkill.getText().toString(),"1",""));
                        mAdapter.notifyDataSetChanged();
                        etSkill.setText("");
                    }else{
                        Toast.makeText(mContext, "Item already exists", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });



        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isUpdate){

                    if(etSkill.getText().toString().isEmpty()){
                        etSkill.setError("* required");
                        return;
                    }
                    mSkill.setSkillName(etSkill.getText().toString());
                    // The rating is cast to int, so 3.5 stars stores "3". An unrated bar (0) is
                    // stored as "1", matching the scale floor used for new and decremented skills.
                    if(ratingBar.getRating()!=0){
                        mSkill.setSkillScale(String.valueOf((int)ratingBar.getRating()));
                    }else{
                        mSkill.setSkillScale("1");
                    }

                    skillRepository.updateSkill(mSkill);
                    gFunctions.showToast(mContext,"Information Saved Successfully");
                }else{

                    // In list mode, save clears every stored skill and then inserts the list in
                    // order, so deletions made in the adapter take effect. Each insert returns the
                    // new id, which is written back onto the Skill. A failed insert only prints
                    // its stack trace, the loop moves on to the next skill, and the success toast
                    // still shows.
                    skillRepository.deleteAllSkill();
                    for(Skill skill : listSkills){
                        try {
                            skill.setSkill_id(skillRepository.insertSkill(skill).intValue());
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    gFunctions.showToast(mContext,"Information Saved Successfully");
                }

                dialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Binds each Skill to an edit_item1 row with +/- buttons for its scale and a delete button,
     * all writing straight into the shared list.
     */
    public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.MyViewHolder> {

        private List<Skill> skillList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView skillName, skillScale;
            private Button btnIncr,btnDecr,btnDelete;

            public MyViewHolder(View view) {
                super(view);
                skillName = (TextView) view.findViewById(R.id.txtNameItem1);
                skillScale = (TextView) view.findViewById(R.id.txtScale);
                btnIncr=(Button)view.findViewById(R.id.btnIncreaseScale);
                btnDecr=(Button)view.findViewById(R.id.btnDecreaseScale);
                btnDelete=(Button)view.findViewById(R.id.btnDeleteItem1);
            }
        }


        public SkillsAdapter(List<Skill> skillList) {
            this.skillList = skillList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.edit_item1, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            Skill skill = skillList.get(position);
            holder.skillName.setText(skill.getSkillName());
            holder.skillScale.setText(skill.getSkillScale());

            holder.btnIncr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the scale back from the row's TextView and raises it by one up to a
                    // ceiling of 5 (4 becomes 5, 5 stays 5). It then writes the same value to the
                    // view and to the list item so the two stay equal.
                    int scale=Integer.valueOf(holder.skillScale.getText().toString());
                    if(scale<5)scale+=1;
                    holder.skillScale.setText(String.valueOf(scale));
                    skillList.get(position).setSkillScale(String.valueOf(scale));
                }
            });

            holder.btnDecr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the increase handler with a floor of 1: 2 becomes 1, and 1 stays
                    // 1.
                    int scale=Integer.valueOf(holder.skillScale.getText().toString());
                    if(scale>1)scale-=1;
                    holder.skillScale.setText(String.valueOf(scale));
                    skillList.get(position).setSkillScale(String.valueOf(scale));
                }
            });

            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when this row was bound. The full
                    // notifyDataSetChanged rebinds every row, so the remaining rows get listeners
                    // with their shifted positions.
                    skillList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return skillList.size();
        }
    }

    /**
     * Returns true when listSkills already holds a skill whose name equals the given string
     * exactly. The match is case-sensitive, so "Java" and "java" count as different.
     */
    public boolean checkString(String string){

        boolean flag=false;
        for (Skill skill : listSkills) {
            if (skill.getSkillName().equals(string)){
                flag=true;
                break;
            }
        }

        return flag;
    }


}
