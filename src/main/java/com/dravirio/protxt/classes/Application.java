/*
 * Process-wide setup: installs MultiDex, starts interstitial loading once at app start, and
 * exposes a static call that shows the ad.
 */
package com.dravirio.protxt.classes;

import android.support.multidex.MultiDex;

import com.dravirio.protxt.ads.InterstialClass;

public class Application extends android.app.Application {

    public static InterstialClass mInterstialClass;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        mInterstialClass = new InterstialClass();
        mInterstialClass.showAdd(this);
    }

    /**
     * Shows the ad only if one has finished loading, and otherwise does nothing; relies on
     * onCreate having set mInterstialClass.
     */
    public static void showInterstial() {
        if (mInterstialClass.getAd().isLoaded())
            mInterstialClass.getAd().show();
    }


}
