/*
 * Builds and shows an alert dialog as soon as it is constructed, so creating an instance is enough
 * to display it. The dialog has two choices: go to Home to enter data, or continue to
 * SelectResumeTemplate and show an interstitial ad on the way.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Dialogs;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.Home;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.SelectResumeTemplate;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.Splash;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;

public class DataWarningDialog {
    private Context mContext;
    public DataWarningDialog(Context context) {
        mContext = context;
        // The layout is inflated with a null root because the AlertDialog becomes its parent
        // through setView.
        View warningLayout = LayoutInflater.from(context).inflate(R.layout.layout_no_data_warning, null);
        AlertDialog warningDialog = new AlertDialog.Builder(context).create();
        warningDialog.setView(warningLayout);
        Button continueButton = (Button) warningLayout.findViewById(R.id.buttonContinueWarningDialog);
        Button buttonInsertDataWarningDialog = (Button) warningLayout.findViewById(R.id.buttonInsertDataWarningDialog);

        buttonInsertDataWarningDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Home activity starts before the dialog is dismissed, so the dialog is gone
                // once the new screen is up.
                context.startActivity(new Intent(context, Home.class));
                warningDialog.dismiss();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SelectResumeTemplate.class));
                // The ad call runs after the template screen is launched. That way the ad appears
                // over the next screen, not over the dialog.
                Splash.showInterstitalAdmob(context);
                warningDialog.dismiss();

            }
        });
        warningDialog.show();
    }
}
