/*
 * Opens the app's store listing or the developer's store page, or shares the listing link, through
 * Android Intents, and works out an age in whole years from a saved date of birth.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Methods {

    /**
     * rateUs and shareApp append this app's package name, so both point at its own listing.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String MAKER_PAGE = "https://play.google.com/store/apps/developer?id=";

    private Context mContext;

    public Methods(Context context) {
        mContext = context;
    }

    // whole years from a date of birth in the MM/dd/yyyy form BasicInfoForm saves
    public int calculateAge(String dob) {
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(dob));
        } catch (ParseException e) {
            // An unparseable date returns 0, which callers cannot tell apart from a real age of 0.
            return 0;
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year comes off when this year's birthday is still ahead: born in month 12, with
        // today in month 6 of a year 34 later, gives 34 - 1 = 33.
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static void rateUs(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + context.getPackageName())));
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share App"));
    }

    public static void moreApps(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MAKER_PAGE + "Resume+Maker")));
    }
}
