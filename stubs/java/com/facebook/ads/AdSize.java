// Stand-in for Facebook Audience Network's AdSize (an ad service, not rebuilt): the 50dp banner size constant.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
