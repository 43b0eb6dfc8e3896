// Stand-in for the Google Mobile Ads interstitial: it takes the calls the app makes and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * This ignores the request, so no ad ever loads. The real one fetches an ad over the network.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
