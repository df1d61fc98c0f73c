/*
 * Fallback for HomeActivity's Facebook banner: on error it replaces that banner with an AdMob
 * smart banner in the same ad layout. The other ad callbacks do nothing.
 */
package com.mellatix.islamicwallpapers.activity;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mellatix.islamicwallpapers.utilsfile.AdManager;

public final class HomeAdListener implements AdListener {
    final HomeActivity activity;

    /**
     * The layout is cleared first so the failed Facebook view is removed. The AdMob view is then
     * added and loaded with a default request, using AdManager's first AdMob unit id.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        LinearLayout adLayout = activity.getAdLayout();
        if (adLayout != null) {
            adLayout.removeAllViews();
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AdManager.INSTANCE.getAdmobUnitId1());
        LinearLayout adLayout1 = activity.getAdLayout();
        if (adLayout1 != null) {
            adLayout1.addView(adView);
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    HomeAdListener(HomeActivity $outer) {
        this.activity = $outer;
    }
}
