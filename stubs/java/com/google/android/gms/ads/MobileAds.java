// Stand-in for AdMob's MobileAds (an ad service, not rebuilt): initialization is a no-op, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
