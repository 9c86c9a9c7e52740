/*
 * Loads a Google Mobile Ads interstitial for the ad unit id held in string resources and keeps
 * reloading it in the background, so callers can check getAd().isLoaded() before showing it.
 * adsDisplay builds the ad and its listener, and the listener requests a new ad after the ad
 * opens, closes, fails to load or leaves the app.
 */
package com.dravirio.protxt.ads;

import android.content.Context;

import com.dravirio.protxt.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstialClass {

    /**
     * Null until adsDisplay runs; each call to adsDisplay replaces it with a new ad.
     */
    InterstitialAd mInterstitialAd;

    public void showAdd(Context context) {
        adsDisplay(context);
    }

    public void adsDisplay(Context context) {
        // One request object is built here and reused for every reload below; it carries a
        // test-device id.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.intitstial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(adRequest);
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                mInterstitialAd.loadAd(adRequest);
                super.onAdFailedToLoad(i);
            }


            @Override
            public void onAdLeftApplication() {
                mInterstitialAd.loadAd(adRequest);
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                mInterstitialAd.loadAd(adRequest);
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    public InterstitialAd getAd() {
        return mInterstitialAd;
    }
}
