package com.mellatix.islamicwallpapers.utilsfile;

public final class AdMobListener extends com.google.android.gms.ads.b_2 {
    AdMobListener() {
    }

    /**
     * This callback starts loading the next AdMob interstitial.
     */
    @Override
    public void a() {
        AdManager.instance.loadAdmobInterstitial();
    }

    @Override
    public void d() {
    }
}
