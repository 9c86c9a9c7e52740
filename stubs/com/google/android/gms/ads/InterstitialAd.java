// Stand-in for the Google Mobile Ads SDK, which no registry serves: it never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads nothing and calls no listener back: the app's listener reloads on its callbacks.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("InterstitialAd", "no ad for " + adUnitId);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
