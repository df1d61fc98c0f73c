/*
 * Checks three behaviours of the shared AdManager.INSTANCE under Robolectric: the AdvFlag opening
 * count that decides when the ad dialog appears, the network check over wifi and mobile entries,
 * and the replacement of both interstitials after their close callbacks. The first test reads the
 * stored count and the dialog through TestHost's prefs and showing helpers.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import static com.mellatix.islamicwallpapers.TestHost.prefs;
import static com.mellatix.islamicwallpapers.TestHost.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Test
    public void everyThirdOpeningShowsTheAdDialogAndRestartsTheCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.INSTANCE.loadFbInterstitial();
        AdManager.INSTANCE.showAdvertPrompt(activity);
        AdManager.INSTANCE.showAdvertPrompt(activity);
        // Two prompts leave no dialog showing and the stored count at 3; the third call below
        // finds that count, shows the dialog and sets the count back to 1, so one dialog appears
        // per three openings.
        assertNull(showing(null));
        assertEquals(3, prefs().getInt("AdvFlag", 0));
        AdManager.INSTANCE.showAdvertPrompt(activity);
        assertNotNull(showing(null));
        assertEquals(1, prefs().getInt("AdvFlag", 0));
    }

    @Test
    public void networkIsAvailableOnWifiOrMobileOnly() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no active network, the true results below can only come from the per-type entries
        // set in the loop.
        connectivity.setActiveNetworkInfo(null);
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE};
        for (int type : types) {
            // Both types are cleared each round, so only the type marked connected on the next
            // line can make the check true.
            connectivity.setNetworkInfo(types[0], null);
            connectivity.setNetworkInfo(types[1], null);
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
            assertTrue(AdManager.INSTANCE.isNetworkAvailable(context));
        }
        // The last round left wifi cleared and mobile connected, so clearing mobile leaves neither
        // type and the check must answer false.
        connectivity.setNetworkInfo(types[1], null);
        assertFalse(AdManager.INSTANCE.isNetworkAvailable(context));
    }

    @Test
    public void interstitialsReloadAfterTheyClose() {
        AdManager.INSTANCE.loadAdmobInterstitial();
        AdManager.INSTANCE.loadFbInterstitial();
        com.google.android.gms.ads.InterstitialAd admob = AdManager.INSTANCE.getAdmobInterstitial();
        InterstitialAd facebook = AdManager.INSTANCE.getFbInterstitial();
        // Newly built listeners fire the close callbacks, so any reload goes through the shared
        // AdManager; assertNotSame shows each close put a new interstitial in place.
        new AdMobListener().onAdClosed();
        new FacebookAdListener().onInterstitialDismissed(facebook);
        assertNotSame(admob, AdManager.INSTANCE.getAdmobInterstitial());
        assertNotSame(facebook, AdManager.INSTANCE.getFbInterstitial());
    }
}
