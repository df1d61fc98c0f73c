/*
 * Checks the splash screen's launch paths. With permissions granted, the token is read fresh,
 * reused from preferences or fails to load, and HomeActivity opens in every case. Without
 * permissions, the splash asks for them and goes on once they are answered. Each test first clears
 * the PrefManager instance and the token so values left by earlier tests cannot decide the path,
 * then runs the splash through nextScreen.
 */
package com.mellatix.islamicwallpapers.activity;

import static com.mellatix.islamicwallpapers.TestHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mellatix.islamicwallpapers.utilsfile.AdManager;
import com.mellatix.islamicwallpapers.utilsfile.PrefManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Granted up front in most tests so the splash finds them held; the missing-permission test
     * leaves them out.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.GET_TASKS", "android.permission.SET_WALLPAPER"};

    @Before
    public void resetState() {
        PrefManager.Companion.setInstance(null);
        AdManager.INSTANCE.setSecureToken("");
    }

    /** Runs the splash for its 1.5 s and gives the activity it then started, if any. */
    private static String nextScreen(MainActivity activity) {
        // Advances looper time by 1.5 s in one go; returns the first started intent that has a
        // component, or null if none started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) {
                return started.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void firstLaunchReadsTokenAndOpensHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back during the splash is ignored and the activity does not finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        assertEquals(HomeActivity.class.getName(), nextScreen(activity));
        // The token read is kept in memory and stored under "tokan" with today's date in
        // dd/MM/yyyy; the same-day test depends on that stored pair.
        assertEquals("local-wallpaper-token", AdManager.INSTANCE.getSecureToken());
        assertEquals("local-wallpaper-token", prefs().getString("tokan", ""));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), prefs().getString("currDate", ""));
    }

    @Test
    public void sameDayLaunchReusesTheStoredToken() {
        // A stored date equal to today makes the splash reuse the stored token instead of reading
        // a new one.
        prefs().edit().putString("currDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date())).putString("tokan", "stored-token").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(activity));
        assertEquals("stored-token", AdManager.INSTANCE.getSecureToken());
    }

    @Test
    public void failedTokenReadStillOpensHome() {
        // Points the property at a file that does not exist so the token read fails; finally
        // clears it so later tests in the same JVM read normally.
        System.setProperty("firebase.database.file", "target/no-such-database.json");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(HomeActivity.class.getName(), nextScreen(activity));
        } finally {
            System.clearProperty("firebase.database.file");
        }
    }

    @Test
    public void missingPermissionsAreRequestedThenHomeOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without permissions the splash waits for the answer and starts nothing.
        assertEquals(null, nextScreen(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        // An all-zero result array means every permission was granted, because PERMISSION_GRANTED
        // is 0; it answers with the request code 111 checked above.
        activity.onRequestPermissionsResult(111, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals(HomeActivity.class.getName(), nextScreen(activity));
    }
}
