/*
 * The splash loop advances the main looper in 100 ms steps for at most 100 rounds, answers the
 * first permission request with all-granted results, and drains started intents until one targets
 * HomeActivity. That intent builds the home activity; TestHost.waitFor then waits for the loading
 * dialog to close and for the visible cells to show images. Only then are the visible texts, cell
 * and image counts and open dialogs printed and the decor view drawn to a PNG, so the output
 * reflects the finished fetch.
 */
package com.mellatix.islamicwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellatix.islamicwallpapers.activity.HomeActivity;
import com.mellatix.islamicwallpapers.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, with Robolectric as its host: the launcher activity, the user
 * allowing the permissions it asks for, the splash, the token read and the home fetch; then prints
 * what the home screen shows and writes target/home-screen.png. Run with the wallpaper server up:
 * mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadowSplash = shadowOf(splash);
        Intent next = null;
        boolean answered = false;
        // 100 rounds of 100 ms give the splash about 10 s of looper time before the test gives up.
        for (int i = 0; i < 100 && next == null; i++) {
            TestHost.run(100);
            ShadowActivity.PermissionsRequest request = shadowSplash.getLastRequestedPermission();
            // answered makes sure the request is answered only once, even if it is still the last
            // one recorded on later rounds.
            if (request != null && !answered) {
                // The user taps Allow.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                // A new int array is all zeros and 0 is PackageManager.PERMISSION_GRANTED, so
                // every requested permission reads as granted.
                splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
                answered = true;
            }
            // Drains every intent started so far; those for other activities are skipped.
            for (Intent started; (started = shadowSplash.getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(HomeActivity.class.getName())) {
                    next = started;
                }
            }
        }
        if (next == null) {
            throw new AssertionError("The splash screen never opened the home screen");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The loading dialog closing marks the end of the fetch, whether it succeeded or not.
        TestHost.waitFor(() -> !home.getProgressDialog().isShowing());
        // No adapter yet counts as zero cells.
        int cells = home.getRecyclerView().getAdapter() == null ? 0 : home.getRecyclerView().getAdapter().getCount();
        // Only laid-out children can show an image, so the target is the smaller count: 30 cells
        // with 8 children on screen waits for 8 images.
        TestHost.waitFor(() -> imagesShown(home.getRecyclerView()) >= Math.min(cells, home.getRecyclerView().getChildCount()));

        System.out.println("Screen texts: " + texts(home.getWindow().getDecorView(), new StringBuilder()));
        System.out.println("Grid cells: " + cells + ", images shown: " + imagesShown(home.getRecyclerView()));
        System.out.println("Loading dialog: " + (home.getProgressDialog().isShowing() ? "showing" : "dismissed"));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            }
        }
        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and drawing it renders the whole window
        // as it would appear.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to target/home-screen.png");
    }

    /**
     * Counts children whose ImageView has a drawable, meaning its image load has completed.
     */
    private static int imagesShown(ViewGroup grid) {
        int shown = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown += ((android.widget.ImageView) grid.getChildAt(i)).getDrawable() != null ? 1 : 0;
        }
        return shown;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden layouts add
        // no text.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Non-empty texts are joined in depth-first order with " | " between them.
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
