/*
 * Listener for a Facebook interstitial whose only real action is to load a new interstitial
 * through AdManager after one is dismissed. Every other callback, onError included, only runs
 * Kotlin null checks on its arguments, so a failed load is not retried here. A null ad or error
 * passed in by the SDK would throw from those checks.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookAdListener implements InterstitialAdListener {
    FacebookAdListener() {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        Intrinsics.checkParameterIsNotNull(adError, "adError");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        AdManager.INSTANCE.loadFbInterstitial();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
    }
}
