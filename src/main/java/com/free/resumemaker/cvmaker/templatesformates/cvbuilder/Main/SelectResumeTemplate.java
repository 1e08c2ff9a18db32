/*
 * Lists resume templates in a grid and builds the chosen one after the user taps it. A tap stores
 * the one-based template number in gFunctions.resumeNumber and, if Splash reports storage
 * permission, shows a spinner. After 100 ms it constructs the matching TemplateN class with this
 * activity. The spinner is dismissed in onResume and in CreateTemplate. The drawer and banner ad
 * use the same onClick dispatch and Splash helpers as the other screens.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Adapters.ImageAdapterGridView;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template1;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template10;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template2;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template3;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template4;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template5;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template6;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template7;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template8;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.CvTemplates.Template9;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kaopiz.kprogresshud.KProgressHUD;

public class SelectResumeTemplate extends AppCompatActivity implements View.OnClickListener {

     private GridView selectTemplateGrid;

     private DrawerLayout drawer;

     /**
      * Spinner shared by showProgress, onResume and CreateTemplate; it stays null until the first
      * tap that passes the permission check.
      */
     KProgressHUD progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_resume_template);

        //drawer
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        Toolbar A_toolbar = findViewById(R.id.toolbar_top);
        ImageButton topNavigationBar = A_toolbar.findViewById(R.id.openSideNavSelectResume);
        topNavigationBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
            }
        });

        //setting grid view for selection of resume templates
        selectTemplateGrid = findViewById(R.id.gridViewSelectTemplate);
        selectTemplateGrid.setAdapter(new ImageAdapterGridView(this));
        selectTemplateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // Grid positions start at 0; tapping the third cell (position 2) stores 3 and
                // later builds Template3. The number is stored even when permission is missing.
                gFunctions.resumeNumber = (position + 1);
                if(Splash.checkStoragePermissions(SelectResumeTemplate.this)) {
                    showProgress(SelectResumeTemplate.this);
                    final Handler handler = new Handler();
                    // The delayed Runnable runs on this same main thread 100 ms later, which gives
                    // the spinner time to be drawn before the template constructor runs.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Numbers 1 to 10 each pick one template; any other value matches no
                            // branch, and the spinner then stays up until the user cancels it or
                            // onResume dismisses it.
                            if(gFunctions.resumeNumber == 1){
                                new Template1(SelectResumeTemplate.this);

                            }else if(gFunctions.resumeNumber == 2){
                                new Template2(SelectResumeTemplate.this);

                            }
                            else if(gFunctions.resumeNumber == 3){
                                new Template3(SelectResumeTemplate.this);

                            }
                            else if(gFunctions.resumeNumber == 4){
                                new Template4(SelectResumeTemplate.this);

                            }
                            else if(gFunctions.resumeNumber == 5){
                                new Template5(SelectResumeTemplate.this);

                            }
                            else if(gFunctions.resumeNumber == 6){
                                new Template6(SelectResumeTemplate.this);

                            }
                            else if(gFunctions.resumeNumber == 7){
                                new Template7(SelectResumeTemplate.this);

                            }
                            else if(gFunctions.resumeNumber == 8){
                                new Template8(SelectResumeTemplate.this);

                            }
                            else if(gFunctions.resumeNumber == 9){
                                new Template9(SelectResumeTemplate.this);

                            }
                            else if(gFunctions.resumeNumber == 10){
                                new Template10(SelectResumeTemplate.this);

                            }
                        }
                    }, 100);
                }
                else{
                    Toast.makeText(SelectResumeTemplate.this,"Please allow permissions to proceed", Toast.LENGTH_SHORT).show();
                }

            }
        });
        showBanner();
    }
    public void showBanner(){
        // A fresh AdRequest is built on each call and handed to Splash together with the layout's
        // AdView.
        Splash.showAdmobBanner(this, this.<AdView>findViewById(R.id.adView), new AdRequest.Builder().build());
    }
    @Override
    public void onClick(View v) {
         // Each drawer entry can be either of two ids. The Templates entry only falls through to
         // the drawer close below.
         if (v.getId() == R.id.drawerButtonMainMenu || v.getId() == R.id.drawerButtonMainMenu1) {
            startActivity(new Intent(this, MainMenu.class));
            overridePendingTransition(0, 0);
        }
        else if (v.getId() == R.id.drawerButtonMyProfile || v.getId() == R.id.drawerButtonMyProfile1) {
            startActivity(new Intent(this, Home.class));
            overridePendingTransition(0, 0);
        }
        else if (v.getId() == R.id.drawerButtonTemplates || v.getId() == R.id.drawerButtonTemplates1) {
            // already on the template screen
        }
        else if (v.getId() == R.id.drawerButtonPrivacyPolicy|| v.getId() == R.id.drawerButtonPrivacyPolicy1) {
            startActivity(new Intent(this, PrivacyPolicy.class));
            overridePendingTransition(0, 0);
        }
        else if (v.getId() == R.id.drawerButtonRateUs|| v.getId() == R.id.drawerButtonRateUs1) {
            Methods.rateUs(this);
        }
        else if (v.getId() == R.id.drawerButtonShare|| v.getId() == R.id.drawerButtonShare1) {
            Methods.shareApp(this);
        }
        else if (v.getId() == R.id.drawerButtonMoreApps|| v.getId() == R.id.drawerButtonMoreApps1) {
            Methods.moreApps(this);
        }

        // The drawer is closed after every click, including the Templates entry that does nothing
        // else.
        if(drawer.isDrawerOpen(Gravity.START)){
            drawer.closeDrawer(Gravity.START);
        }
    }
    public void showProgress(Context mContext){
        progress = new KProgressHUD(mContext);
        // Cancellable lets the user dismiss the spinner with back. A dim amount of .5f darkens the
        // screen behind it by half.
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(.5f)
                .setAutoDismiss(true)
                .show();
    }
    /**
     * doInBackground does no work; onPostExecute runs on the main thread, opens PreviewResume and
     * then dismisses the spinner.
     */
    private class CreateTemplate extends AsyncTask<Void, Void , Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            startActivity(new Intent(SelectResumeTemplate.this, PreviewResume.class));
            progress.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When this screen returns to the foreground, for example back from the preview, a spinner
        // left showing is dismissed. The null test covers the case where showProgress never ran.
        if(progress != null){
            if(progress.isShowing()){
                progress.dismiss();
            }
        }
    }
}
