// Stand-in for AdMob's AdListener (an ad service, not rebuilt): ad callbacks with empty defaults.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
