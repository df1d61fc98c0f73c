package com.mellatix.islamicwallpapers.utilsfile;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Only dismissal triggers work; errors and loads are ignored, so a failed load is never retried
 * from here.
 */
public final class FacebookAdListener implements InterstitialAdListener {
    FacebookAdListener() {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        d.a.a.b_2.b(ad, "ad");
        d.a.a.b_2.b(adError, "adError");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        d.a.a.b_2.b(ad, "ad");
    }

    @Override
    public void onAdClicked(Ad ad) {
        d.a.a.b_2.b(ad, "ad");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        d.a.a.b_2.b(ad, "ad");
        // Loads the next interstitial once the current one is closed, so a fresh ad is ready for
        // the next show.
        AdManager.instance.loadFbInterstitial();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        d.a.a.b_2.b(ad, "ad");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        d.a.a.b_2.b(ad, "ad");
    }
}
