package com.mellatix.islamicwallpapers.utilsfile;

import android.app.Dialog;

/**
 * Same steps as AdMobInterstitialDismissAction: call b() if the ad exists, then always close the
 * dialog.
 */
final class AdMobInterstitialDismissTask implements Runnable {
    final Dialog dialog;

    AdMobInterstitialDismissTask(Dialog dialog) {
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
