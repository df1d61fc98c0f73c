package com.mellatix.islamicwallpapers.utilsfile;

import android.app.Dialog;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the AdMob interstitial when present, then always dismisses the given dialog.
 */
final class AdMobInterstitialDismissAction implements Runnable {
    final Dialog dialog;

    AdMobInterstitialDismissAction(Dialog dialog) {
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
