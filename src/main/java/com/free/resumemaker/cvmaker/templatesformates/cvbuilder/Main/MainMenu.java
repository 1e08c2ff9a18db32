/*
 * Shows the main menu screen and routes its button clicks. Profile, templates and privacy policy
 * start their own activities, while rate, share and more apps hand the work to Methods helpers.
 * Back builds an ExitDialog instead of closing the screen.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Dialogs.ExitDialog;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;

public class MainMenu extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
    }

    @Override
    public void onClick(View v) {
        // Ids are checked in turn; a view whose id matches none of them does nothing.
        if (v.getId() == R.id.btnMyProfileMM) {
            startActivity(new Intent(this, Home.class));
        }
        else if (v.getId() == R.id.btnTemplatesMM) {
            startActivity(new Intent(this, SelectResumeTemplate.class));
        }
        else if (v.getId() == R.id.btnPrivacyPolicyMM) {
            startActivity(new Intent(this, PrivacyPolicy.class));
        }
        else if (v.getId() == R.id.btnRateUsMM) {
            Methods.rateUs(this);
        }
        else if (v.getId() == R.id.btnShareMM) {
            Methods.shareApp(this);
        }
        else if (v.getId() == R.id.btnMoreAppsMM) {
            Methods.moreApps(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back alone does not finish this activity; only
        // the dialog is built.
        new ExitDialog(this);
    }
}
