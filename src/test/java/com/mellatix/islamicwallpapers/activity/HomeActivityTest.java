/*
 * Drives HomeActivity against TestHost. Each test writes the preferences a launch reads, opens the
 * screen with setup and waits for the loading dialog to close, then checks what was fetched,
 * shown, stored or started. Setup stores "first" as 1 so the disclaimer dialog stays away, except
 * in the test that sets it back to 0. The controller field holds the last opened activity so a
 * test can replay lifecycle steps such as pause and resume on it.
 */
package com.mellatix.islamicwallpapers.activity;

import static com.mellatix.islamicwallpapers.TestHost.prefs;
import static com.mellatix.islamicwallpapers.TestHost.run;
import static com.mellatix.islamicwallpapers.TestHost.showing;
import static com.mellatix.islamicwallpapers.TestHost.tap;
import static com.mellatix.islamicwallpapers.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.mellatix.islamicwallpapers.R;
import com.mellatix.islamicwallpapers.TestHost;
import com.mellatix.islamicwallpapers.utilsfile.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private TestHost host;
    private ActivityController<HomeActivity> controller;

    @Before
    public void startHost() throws Exception {
        host = new TestHost();
        prefs().edit().putInt("first", 1).commit();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    private HomeActivity open() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Every open waits for the dialog, so each test starts after the fetch has ended, whether
        // it succeeded or failed.
        waitFor(() -> !home.getProgressDialog().isShowing());
        return home;
    }

    private static String startedAction(HomeActivity home) {
        // Takes the next started intent, so successive calls consume intents in start order; it
        // throws if none is left.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void fetchesTheWallpapersIntoATwoColumnGridOnce() {
        host.body = host.listing(1);
        GridView grid = open().getRecyclerView();
        // Exactly one form post, carrying the token TestHost set and the category name.
        assertEquals(1, host.requests.size());
        assertTrue(host.requests.get(0).contains("secure_token_key=test-token"));
        assertTrue(host.requests.get(0).contains("category_name=Muslim"));
        assertEquals(2, grid.getNumColumns());
        assertEquals(1, grid.getAdapter().getCount());

        // After pause and resume the request count and list size both stay at 1: no second fetch
        // and no duplicated entries.
        controller.pause().resume();
        run(500);
        assertEquals(1, host.requests.size());
        assertEquals(1, AdManager.INSTANCE.getImageList().size());
    }

    @Test
    public void serverErrorBadJsonAndEmptyListEachDismissTheDialog() {
        // Paired by index with statuses: an empty list at 200, an unparseable body at 200, and a
        // valid two-entry listing at 500.
        String[] bodies = {"{\"data\":[]}", "not json", host.listing(2)};
        int[] statuses = {200, 200, 500};
        for (int i = 0; i < bodies.length; i++) {
            host.body = bodies[i];
            host.status = statuses[i];
            HomeActivity home = open();
            assertFalse(bodies[i], home.getProgressDialog().isShowing());
            // The list stays empty every time, including the 500 reply that carried two valid
            // entries.
            assertEquals(0, AdManager.INSTANCE.getImageList().size());
        }
    }

    @Test
    public void offlineShowsRetryWhichFetchesOnceOnline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // Clearing the active network and both the Wi-Fi and the mobile entries makes every
        // connectivity check report offline.
        connectivity.setActiveNetworkInfo(null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        HomeActivity home = open();
        View offline = home.findViewById(R.id.layoutConnection);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // Nothing is sent while offline.
        assertEquals(0, host.requests.size());

        // Restores the network info saved at the start, so the retry sees a connection.
        connectivity.setActiveNetworkInfo(online);
        home.findViewById(R.id.txtRetry).performClick();
        waitFor(() -> home.getRecyclerView().getAdapter() != null);
        assertEquals(View.GONE, offline.getVisibility());
        // Three cells, TestHost's default listing.
        assertEquals(3, home.getRecyclerView().getAdapter().getCount());
    }

    @Test
    public void tappedCellOpensThatWallpaperAndOnReturnTheListIsReusedAtTheShownPage() {
        // Thirty entries, so the grid has to scroll before entry 20 can be on screen.
        host.body = host.listing(30);
        HomeActivity home = open();
        waitFor(() -> home.getRecyclerView().getChildCount() > 1);
        // The second child is position 1, so the pager must open at index 1.
        home.getRecyclerView().getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ViewPager pager = detail.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());

        // Moving the pager writes index 20 into AdManager for the home screen to read when it
        // comes back.
        pager.setCurrentItem(20);
        // A full stop and restart, not just a pause, still must not refetch or duplicate the
        // thirty entries.
        controller.pause().stop().restart().start().resume();
        run(100);
        assertEquals(1, host.requests.size());
        assertEquals(30, AdManager.INSTANCE.getImageList().size());
        // A first visible position above 10 shows the grid scrolled toward index 20; the exact row
        // depends on how many cells fit on screen.
        assertTrue(home.getRecyclerView().getFirstVisiblePosition() > 10);
    }

    @Test
    public void homeBannerFallsBackToAdMob() {
        ViewGroup adLayout = open().getAdLayout();
        assertTrue(adLayout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void adPromptAndSupportUsShowTheLoadingDialogThenDismissIt() {
        // Both interstitials are loaded and AdvFlag is set to 3 before launch; the test then
        // expects an untitled dialog that is gone after 1 s of looper time.
        AdManager.INSTANCE.loadFbInterstitial();
        AdManager.INSTANCE.loadAdmobInterstitial();
        prefs().edit().putInt("AdvFlag", 3).commit();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(showing(null));
        run(1000);
        assertNull(showing(null));

        // Support us must show the same untitled dialog, and it must also close within 1 s.
        clickDrawerItem(controller.get(), "Support us");
        assertNotNull(showing(null));
        run(1000);
        assertNull(showing(null));
    }

    @Test
    public void ratePromptOnTheFifthLaunchOpensTheStoreAndStops() {
        // With isRateus on, a count of 5 is the launch that prompts, and the launch resets the
        // count to 0.
        prefs().edit().putBoolean("isRateus", true).putInt("RateusCount", 5).commit();
        HomeActivity home = open();
        assertEquals(0, prefs().getInt("RateusCount", -1));
        tap("Rate this app", DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.intent.action.VIEW market://details?id=com.mellatix.islamicwallpapers", startedAction(home));
        // Rate now both opens the store page and turns isRateus off, so the prompt does not come
        // back.
        assertFalse(prefs().getBoolean("isRateus", true));

        // A count of 2 only goes up by one to 3, and no prompt shows.
        prefs().edit().putBoolean("isRateus", true).putInt("RateusCount", 2).commit();
        open();
        assertEquals(3, prefs().getInt("RateusCount", -1));
        assertNull(showing("Rate this app"));
    }

    @Test
    public void disclaimerShowsUntilAccepted() {
        prefs().edit().putInt("first", 0).commit();
        open();
        // Accepting stores first = 1, so the next open shows no disclaimer.
        tap("Disclaimer", DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, prefs().getInt("first", 0));
        open();
        assertNull(showing("Disclaimer"));
    }

    @Test
    public void backAsksBeforeExiting() {
        HomeActivity home = open();
        home.onBackPressed();
        // Negative keeps the activity running; positive finishes it.
        tap("Exit", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        tap("Exit", DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerItemsActAndCloseTheDrawer() {
        HomeActivity home = open();
        View drawer = home.findViewById(R.id.nav_view);
        clickDrawerItem(home, "Rate app");
        assertEquals("android.intent.action.VIEW market://details?id=com.mellatix.islamicwallpapers", startedAction(home));
        // The drawer is hidden again after an item acts.
        assertEquals(View.GONE, drawer.getVisibility());
        clickDrawerItem(home, "More apps");
        assertTrue(startedAction(home).startsWith("android.intent.action.VIEW https://play.google.com/store/apps/developer"));
        clickDrawerItem(home, "Share app");
        // Sharing goes through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        clickDrawerItem(home, "Disclaimer");
        assertNotNull(showing("Disclaimer"));
        assertEquals(View.GONE, drawer.getVisibility());
    }

    /** Opens the drawer with the toolbar's button and taps the item with this title. */
    private static void clickDrawerItem(HomeActivity home, String title) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button is found among the toolbar's children by matching the
            // toolbar's navigation content description.
            if (toolbar.getNavigationContentDescription().equals(toolbar.getChildAt(i).getContentDescription())) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ViewGroup drawer = home.findViewById(R.id.nav_view);
        // The drawer must be visible after the button is clicked, before any item is tapped.
        assertEquals(View.VISIBLE, drawer.getVisibility());
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Items are matched by text and each child is cast to TextView, so the drawer must
            // hold only text views.
            if (title.contentEquals(((TextView) drawer.getChildAt(i)).getText())) {
                drawer.getChildAt(i).performClick();
            }
        }
    }
}
