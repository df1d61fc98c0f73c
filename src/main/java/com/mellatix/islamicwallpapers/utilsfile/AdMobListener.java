/*
 * Reloads the AdMob interstitial through AdManager each time one is closed; a finished load needs
 * no action.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import com.google.android.gms.ads.AdListener;

public final class AdMobListener extends AdListener {
    AdMobListener() {
    }

    @Override
    public void onAdClosed() {
        AdManager.INSTANCE.loadAdmobInterstitial();
    }

    @Override
    public void onAdLoaded() {
    }
}
