package com.mellatix.islamicwallpapers.utilsfile;

import android.app.Dialog;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Same steps as AdMobInterstitialDismissAction: show the ad if it exists, then always close the
 * dialog.
 */
final class AdMobInterstitialDismissTask implements Runnable {
    final Dialog dialog;

    AdMobInterstitialDismissTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        InterstitialAd adIntrestial = AdManager.INSTANCE.getAdmobInterstitial();
        if (adIntrestial != null) {
            adIntrestial.show();
        }
        this.dialog.dismiss();
    }
}
