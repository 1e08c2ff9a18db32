// Stand-in for Google Mobile Ads' (play-services-ads, not served) ad request: a plain stand-in, no ad is asked for.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
