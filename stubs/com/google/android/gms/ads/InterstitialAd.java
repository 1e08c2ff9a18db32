// Stand-in for Google Mobile Ads' (play-services-ads, not served) interstitial: a plain stand-in, it never loads an ad.
// As the library does, it refuses loadAd before an ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null) {
            throw new IllegalStateException("setAdUnitId first: no ad unit id to load an ad for");
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
