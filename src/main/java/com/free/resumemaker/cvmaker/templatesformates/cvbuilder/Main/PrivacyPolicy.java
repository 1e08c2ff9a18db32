/*
 * Shows the privacy policy in a WebView and records acceptance in the "privacyPrefs" preferences.
 * On a first visit, the Accept button opens MainMenu only once the checkbox is ticked, and Decline
 * closes the app's task. Once acceptance is stored, the screen shows only a BACK button.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;

public class PrivacyPolicy extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;
    CheckBox checkBox;
    Button btnAccept, btnDecline;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        initRes();
    }

    public void initRes(){
        progressBar = (ProgressBar) findViewById(R.id.progressBarPP);
        webView = (WebView)findViewById(R.id.webviewPP);
        checkBox = (CheckBox) findViewById(R.id.chkBoxPP);
        btnAccept = (Button) findViewById(R.id.btnPP_agree);
        btnDecline = (Button) findViewById(R.id.btnDeclinePP);
        // Only the presence of "policyAccepted" is tested below, not its stored value.
        preferences = getSharedPreferences("privacyPrefs", Context.MODE_PRIVATE);
        configWebview();

        // After an earlier acceptance the checkbox is hidden but checked, so the BACK button
        // passes the check in its click handler and opens MainMenu again.
        if(preferences.contains("policyAccepted")){
            btnDecline.setVisibility(View.GONE);
            checkBox.setVisibility(View.INVISIBLE);
            checkBox.setChecked(true);
            btnAccept.setText("BACK");
        }else{
            // On a first visit, Accept starts in the inactive colour until the box is ticked.
            btnAccept.setBackgroundColor(Color.parseColor("#707070"));
        }

        // This listener only recolours the button; the real gate is the isChecked test in the
        // Accept handler.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                btnAccept.setBackgroundColor(Color.parseColor("#252e4d"));
               }else{
                    btnAccept.setBackgroundColor(Color.parseColor("#707070"));
               }
            }
        });

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkBox.isChecked()) {
                    // apply writes in the background, so MainMenu can start before the preference
                    // reaches disk.
                    preferences.edit().putBoolean("policyAccepted", true).apply();
                    startActivity(new Intent(PrivacyPolicy.this, MainMenu.class));
                }else{
                    btnAccept.setBackgroundColor(Color.parseColor("#707070"));
                }
            }

        });

        btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the same
                // task, so declining leaves the app.
                finishAffinity();
            }
        });

    }
    public void configWebview(){
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {   //Override URL loading
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebChromeClient reports progress from 0 to 100, which is fed straight into the
                // bar.
                progressBar.setProgress(progress);
                super.onProgressChanged(view, progress);

            }
        });
        webView.loadUrl("https://privacy-policy.example/privacy-policy.html");
    }

    /**
     * An empty override makes the back key do nothing, so the user can leave only through the
     * Accept or Decline buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
