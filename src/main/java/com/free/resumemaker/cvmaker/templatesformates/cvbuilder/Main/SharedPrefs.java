/*
 * Stores two subscription flags in the "subscription" preferences and checks the subscription
 * through the billing setup it inherits. The constructor calls initializeBillingProcess with the
 * given context, and checkSubscription queries billingProcessor when online and not yet checked.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.content.Context;
import android.content.SharedPreferences;

import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.R;

public class SharedPrefs extends BaseActivity {
    private SharedPreferences preferences;
    private Context mContext;
    private boolean isSubscribed;
    private boolean isChecked;

    public SharedPrefs(Context context) {
        mContext = context;
        preferences = context.getSharedPreferences("subscription", Context.MODE_PRIVATE);
        initializeBillingProcess(mContext);
    }

    @Override
    protected int getLayoutResourceId() {
        // 0 is not a layout id; this class is built directly from a context rather than shown as a
        // screen.
        return 0;
    }
    public void setIsChecked(boolean isCheckedPass){
        preferences.edit().putBoolean("isChecked", isCheckedPass).apply();
    }

    public boolean getIsChecked(){
        // Both getters return false when the key has never been written.
        if(preferences.contains("isChecked")){
            return preferences.getBoolean("isChecked", false);
        }
        return false;
    }

    public void setIsSubscribed(boolean isSubscribedPass){

        preferences.edit().putBoolean("isSubscribed", isSubscribedPass).apply();

    }

    public boolean getIsSubscribed(){
        if(preferences.contains("isSubscribed")){
            return preferences.getBoolean("isSubscribed", false);
        }
        return false;
    }

    public void checkSubscription(){
        // The query runs only when no check is recorded and Splash reports the device online.
        // Otherwise the flag is cleared, so the next online call queries again.
        if(!getIsChecked() && Splash.isOnline(mContext)) {
            // This only ever sets the subscribed flag to true; a lapsed subscription leaves the
            // stored true in place.
            if (billingProcessor.isSubscribed(mContext.getString(R.string.subscription_product_id))) {
                setIsSubscribed(true);
            }
            setIsChecked(true);
        }
        else{
            setIsChecked(false);
        }
    }


}
