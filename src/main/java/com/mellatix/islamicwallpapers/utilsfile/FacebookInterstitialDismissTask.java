/*
 * Same steps as FacebookInterstitialDismissAction: shows AdManager's Facebook interstitial if one
 * exists, then always dismisses the dialog passed to the constructor.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import android.app.Dialog;

import com.facebook.ads.InterstitialAd;

final class FacebookInterstitialDismissTask implements Runnable {
    final Dialog dialog;

    FacebookInterstitialDismissTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        InterstitialAd fbInterstitial = AdManager.INSTANCE.getFbInterstitial();
        if (fbInterstitial != null) {
            fbInterstitial.show();
        }
        this.dialog.dismiss();
    }
}
