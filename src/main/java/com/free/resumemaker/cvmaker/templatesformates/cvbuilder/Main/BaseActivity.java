package com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;

public abstract class BaseActivity extends AppCompatActivity {

    protected BillingProcessor billingProcessor;

    protected abstract int getLayoutResourceId();

    // Binds to the store's billing; no licence key is kept in the app, so the store's answer is taken as it is.
    public void initializeBillingProcess(Context context) {
        billingProcessor = new BillingProcessor(context, null, null);
    }
}
