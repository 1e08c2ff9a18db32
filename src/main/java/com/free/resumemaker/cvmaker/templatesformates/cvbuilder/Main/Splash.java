/*
 * Starts the app: shows the splash layout, begins loading an interstitial ad, and two seconds
 * later opens MainMenu if the "policyAccepted" preference is true, or PrivacyPolicy otherwise,
 * then finishes. It also holds static helpers called from other screens for banner and
 * interstitial ads, the storage permission and connectivity. The interstitial lives in a static
 * field, so showInterstitalAdmob can only show an ad after a Splash instance has created and
 * loaded it.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity {

    /**
     * Delay in milliseconds before leaving the splash screen.
     */
    private static final int SPLASH_TIME = 2000;
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 1;
    /**
     * Static so the helper methods can reach the ad after this activity has finished.
     */
    private static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The delayed navigation runs on the thread that created the Handler, after SPLASH_TIME.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences preferences = getSharedPreferences("privacyPrefs", MODE_PRIVATE);
                // The default is false, so a first run, with no preference stored, goes to the
                // policy screen.
                if (preferences.getBoolean("policyAccepted", false)) {
                    startActivity(new Intent(Splash.this, MainMenu.class));
                } else {
                    startActivity(new Intent(Splash.this, PrivacyPolicy.class));
                }
                // Finishing removes the splash from the back stack, so back does not return to it.
                finish();
            }
        }, SPLASH_TIME);
    }

    public static void showAdmobBanner(Context context, AdView adView, AdRequest adRequest) {
        adView.loadAd(adRequest);
    }

    public static void showInterstitalAdmob(Context context) {
        // An ad that is absent or still loading is skipped silently, with no retry.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Returns true only when already granted. Otherwise it asks and returns false, and the answer
     * comes later to the activity's onRequestPermissionsResult with request code 1.
     */
    public static boolean checkStoragePermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
        return false;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
