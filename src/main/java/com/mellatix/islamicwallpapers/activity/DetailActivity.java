/*
 * Shows the wallpaper list held by AdManager in a swipeable pager and keeps AdManager's page index
 * equal to the page on screen, so the grid and this screen agree on which wallpaper is current.
 * Each button loads the shown entry's "image" URL through Glide as a bitmap, sending it to one of
 * two targets. onImageReady sets the bitmap as the system wallpaper and onImageLoaded writes it as
 * a JPEG; both read the bitmap last passed to setBitmap. A banner goes into the ad layout only
 * when a network is available at creation, and is destroyed with the activity.
 */
package com.mellatix.islamicwallpapers.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.pager.ImagePagerAdapter;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mellatix.islamicwallpapers.R;
import com.mellatix.islamicwallpapers.utilsfile.AdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Detail screen: pages through the wallpapers from the tapped one, keeping the page shown in the
 * shared page index; sets the shown one as the wallpaper or saves it under Pictures.
 */
public final class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private LinearLayout adLayout;
    private AdView adView;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // shownItem later looks up entries in this same shared list by the pager's current item,
        // so the pager's pages and the list must stay in the same order.
        viewPager.setAdapter(new ImagePagerAdapter(this, AdManager.INSTANCE.getImageList()));
        // HomeGridAdapter writes the index before starting this activity, so tapping the second
        // cell stores 1 and the pager opens on the second wallpaper.
        viewPager.setCurrentItem(AdManager.INSTANCE.getPageIndex());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every swipe is written back, so anything reading the index afterwards sees the
                // page last shown here, not the one first tapped.
                AdManager.INSTANCE.setPageIndex(position);
            }
        });
        findViewById(R.id.btnSetWallpaper).setOnClickListener(this);
        findViewById(R.id.btnDownload).setOnClickListener(this);
        adLayout = (LinearLayout) findViewById(R.id.layoutAdv);
        // As on the home screen: the Facebook banner first, its listener falls back to AdMob.
        if (AdManager.INSTANCE.isNetworkAvailable(this)) {
            adView = new AdView(this, AdManager.INSTANCE.getFbPlacementId1(), AdSize.BANNER_HEIGHT_50);
            adLayout.addView(adView);
            adView.setAdListener(new DetailAdListener(this));
            adView.loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        // adView stays null when there was no network at creation, so a banner is destroyed only
        // if one was made.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Loads the shown wallpaper as a bitmap: for the wallpaper, or for saving.
     */
    @Override
    public void onClick(View view) {
        // The entry is read at click time from the pager's current item, so after swipes it is
        // still the wallpaper on screen.
        String url = shownItem().get("image");
        // Only the two buttons register this listener, so any other id here is the download
        // button.
        if (view.getId() == R.id.btnSetWallpaper) {
            Glide.with(this).asBitmap().load(url).into(new DetailImageReadyTarget(this));
        } else {
            Glide.with(this).asBitmap().load(url).into(new DetailImageLoadedTarget(this));
        }
    }

    private HashMap<String, String> shownItem() {
        // The index comes from the pager, so the shared list must still hold at least that many
        // entries, or get throws IndexOutOfBoundsException.
        return AdManager.INSTANCE.getImageList().get(viewPager.getCurrentItem());
    }

    public final LinearLayout getAdLayout() {
        return this.adLayout;
    }

    /**
     * onImageReady and onImageLoaded take no argument and read this field, so it has to be set
     * before either is called.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void onImageReady() {
        try {
            // WallpaperManager.setBitmap reports failure as IOException, which becomes the failure
            // toast instead of a crash.
            WallpaperManager.getInstance(this).setBitmap(bitmap);
            Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the bitmap as a JPEG in a folder named after the app under the public Pictures folder.
     */
    public final void onImageLoaded() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AdManager.INSTANCE.getAppName());
        // The name comes from the entry's id: id "2" gives wallpaper_2.jpg, and saving the same
        // wallpaper again overwrites that file.
        File file = new File(folder, "wallpaper_" + shownItem().get("id") + ".jpg");
        // The mkdirs result is not checked; if the folder cannot be made, opening the stream
        // throws FileNotFoundException, an IOException, and the failure toast shows.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the top of JPEG's 0–100 range; the stream is closed by the try block
            // on success and on failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(this, getString(R.string.image_saved, file.getPath()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.image_save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
