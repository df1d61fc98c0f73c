package com.mellatix.islamicwallpapers.utilsfile;

import android.app.Dialog;

/**
 * Calls b() on the AdMob interstitial when present, then always dismisses the given dialog.
 */
final class AdMobInterstitialDismissAction implements Runnable {
    final Dialog dialog;

    AdMobInterstitialDismissAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        com.google.android.gms.ads.i adIntrestial = AdManager.instance.getAdmobInterstitial();
        if (adIntrestial != null) {
            adIntrestial.b();
        }
        this.dialog.dismiss();
    }
}
