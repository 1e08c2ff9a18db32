/*
 * Shows an exit confirmation dialog as soon as it is constructed, with a banner ad loaded into the
 * layout's adView. Cancel only closes the dialog. Exit finishes the activity and every activity
 * below it in the same task.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.Splash;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExitDialog {
    private Context mContext;

    public ExitDialog(Context context) {
        mContext = context;

        View v = LayoutInflater.from(context).inflate(R.layout.layout_exit_dialog, null);
        AlertDialog exitDialog = new AlertDialog.Builder(context).create();
        exitDialog.setView(v);

        Button exit = (Button) v.findViewById(R.id.buttonExitApp);
        Button cancelExit = (Button) v.findViewById(R.id.buttonCancelExit);

        // A new AdRequest is built each time the dialog opens, so the banner loads a fresh ad for
        // each display.
        Splash.showAdmobBanner(context, (AdView) v.findViewById(R.id.adView), new AdRequest.Builder().build());

        cancelExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        // The context is cast to Activity when Exit is clicked, so constructing this dialog with a
        // non-Activity context fails only at that moment, with a ClassCastException.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).finishAffinity();
            }
        });
        exitDialog.show();
    }
}
