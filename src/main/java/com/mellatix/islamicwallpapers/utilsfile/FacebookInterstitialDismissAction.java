/*
 * Shows the Facebook interstitial held by AdManager when it is not null, then dismisses the given
 * dialog whether or not an ad was shown.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import android.app.Dialog;

import com.facebook.ads.InterstitialAd;

final class FacebookInterstitialDismissAction implements Runnable {
    final Dialog dialog;

    FacebookInterstitialDismissAction(Dialog dialog) {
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
