/*
 * Opens the detail screen on the second of two entries that point at TestHost, then checks that
 * each button acts on the wallpaper shown and that the banner slot holds the AdMob view. Each
 * button test taps, waits for the toast the activity shows when it has finished with the bitmap,
 * and takes the toast text as the outcome.
 */
package com.mellatix.islamicwallpapers.activity;

import static com.mellatix.islamicwallpapers.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Environment;
import android.view.ViewGroup;

import com.mellatix.islamicwallpapers.R;
import com.mellatix.islamicwallpapers.TestHost;
import com.mellatix.islamicwallpapers.utilsfile.AdManager;

import java.io.File;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private TestHost host;
    private DetailActivity detail;

    @Before
    public void openDetail() throws Exception {
        host = new TestHost();
        for (int i = 1; i <= 2; i++) {
            HashMap<String, String> entry = new HashMap<>();
            entry.put("id", String.valueOf(i));
            entry.put("image", host.url(i + ".png"));
            AdManager.INSTANCE.getImageList().add(entry);
        }
        // Index 1 is the entry with id 2, which is why the download test expects wallpaper_2.jpg.
        AdManager.INSTANCE.setPageIndex(1);
        detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    private String tapAndWaitForToast(int button) {
        detail.findViewById(button).performClick();
        // waitFor returns even on timeout, so a missing toast shows up as a null text in the
        // assertion.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void setWallpaperSetsTheShownImage() {
        assertEquals("Wallpaper set", tapAndWaitForToast(R.id.btnSetWallpaper));
        // A non-null bitmap recorded for the system wallpaper shows that WallpaperManager received
        // it.
        assertNotNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void downloadSavesTheShownImageUnderPictures() {
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IslamicWallpaper/wallpaper_2.jpg");
        assertEquals("Saved to " + saved.getPath(), tapAndWaitForToast(R.id.btnDownload));
        // A non-empty file shows the JPEG bytes were written, not only that the path was reported.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void detailBannerFallsBackToAdMob() {
        // Gives the banner's load one looper step before the slot's first child is checked.
        TestHost.run(100);
        ViewGroup adLayout = detail.getAdLayout();
        assertTrue(adLayout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }
}
