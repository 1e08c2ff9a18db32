/*
 * Runs SharedPrefs.checkSubscription against an InAppBillingService object that Robolectric
 * returns for the app's billing bind intent. Any AsyncTask work runs inline, so results can be
 * asserted right after the call. The three tests cover a store with no subscription, a store
 * reporting the subscription product, and two cases where the result stays unsubscribed and the
 * checked mark is cleared.
 */
package com.free.resumemaker.cvmaker.templatesformates.cvbuilder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.free.resumemaker.cvmaker.templatesformates.cvbuilder.Main.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh store.
     */
    private final InAppBillingService store = new InAppBillingService();

    @Before
    public void bindTheStore() {
        // Runs AsyncTask work on the calling thread, so it has finished before the assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Robolectric returns the store only for a bind intent matching this action and package.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()), store);
    }

    private SharedPrefs connectedPrefs() {
        SharedPrefs prefs = new SharedPrefs(context);
        // Idling the main looper delivers any pending service connection before the check is made.
        shadowOf(Looper.getMainLooper()).idle();
        return prefs;
    }

    @Test
    public void unpaidCheckMarksItselfDoneAndStaysUnsubscribed() {
        SharedPrefs prefs = connectedPrefs();
        prefs.checkSubscription();
        assertTrue(prefs.getIsChecked());
        assertFalse(prefs.getIsSubscribed());
    }

    @Test
    public void aSubscriptionTheStoreReportsIsStored() {
        store.setSubscribed(context.getString(R.string.subscription_product_id));
        SharedPrefs prefs = connectedPrefs();
        prefs.checkSubscription();
        assertTrue(prefs.getIsSubscribed());
        assertTrue(prefs.getIsChecked());
    }

    @Test
    public void offlineOrAlreadyCheckedTheStoreIsNotAskedAndTheCheckedMarkIsCleared() {
        store.setSubscribed(context.getString(R.string.subscription_product_id));
        SharedPrefs prefs = connectedPrefs();
        // With the mark already set, the subscribed product is not picked up and the mark is
        // reset.
        prefs.setIsChecked(true);
        prefs.checkSubscription();
        assertFalse(prefs.getIsChecked());
        assertFalse(prefs.getIsSubscribed());

        // With no active network info the device counts as offline, and the second check must
        // leave both flags false.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        prefs.checkSubscription();
        assertFalse(prefs.getIsChecked());
        assertFalse(prefs.getIsSubscribed());
    }
}
