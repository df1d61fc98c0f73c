// Stand-in for AdMob's AdSize (an ad service, not rebuilt): the smart banner size constant.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
