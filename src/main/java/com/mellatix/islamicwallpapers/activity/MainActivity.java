/*
 * Full-screen launch screen that prepares shared state and then moves on. onCreate sets
 * AdManager's base URL from the native library, starts Crashlytics and AdMob, loads preferences
 * and preloads both interstitials. It then compares today's date with the stored date. On the same
 * day it reuses the saved token and either waits for permissions or schedules the next screen 1.5
 * seconds later. On a new day it hands off to TokenSnapshotListener through a single read of the
 * Firebase "users" node. The public static helpers expose the private permissions, the permission
 * check and the delayed navigation.
 */
package com.mellatix.islamicwallpapers.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.mellatix.islamicwallpapers.R;
import com.mellatix.islamicwallpapers.utilsfile.AdManager;
import com.mellatix.islamicwallpapers.utilsfile.PrefManager;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MainActivity extends AppCompatActivity {
    /**
     * Empty holder with a private constructor; it adds no members.
     */
    public static final Companion Companion = new Companion();
    private Context context;
    private DatabaseReference usersRef;
    /**
     * Five permissions that are checked together; one missing grant triggers a request for the
     * whole array.
     */
    private String[] permissions;
    /**
     * Today's date as text in day/month/year form, readable through getCurrentDate.
     */
    private String currentDate;
    private PrefManager preferences;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Supplies the base URL of the home data fetch; the library is loaded in the
     * static block below.
     */
    private final native String stringFromJNI();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen, hiding the status bar on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // This runs before any fetch, because HomeActivity.loadData builds its URL from this base
        // URL.
        AdManager.INSTANCE.setBaseUrl(stringFromJNI());
        Fabric.with(this, new Crashlytics());
        MobileAds.initialize(this, AdManager.INSTANCE.getAdmobAppId());
        context = this;
        if (context == null) {
            throw new NullPointerException();
        }
        preferences = PrefManager.Companion.getInstance(context);
        if (preferences != null) {
            preferences.loadPreferences();
        }
        AdManager.INSTANCE.loadFbInterstitial();
        AdManager.INSTANCE.loadAdmobInterstitial();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        usersRef = database.getReference("users");
        permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.GET_TASKS", "android.permission.SET_WALLPAPER"};
        currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // On a first launch no date is saved, so the default date string makes the comparison fail
        // and the users record is checked.
        String savedDate = preferences != null ? preferences.getString(PrefManager.Companion.getCurrDateKey(), "01/01/2000") : null;
        Boolean sameDay = savedDate != null ? savedDate.equals(currentDate) : null;
        if (sameDay == null) {
            throw new NullPointerException();
        }
        // On the stored date the saved token is reused; otherwise the users record is checked
        if (sameDay) {
            // The saved token becomes the secure_token_key that HomeActivity sends with its fetch.
            String token = preferences != null ? preferences.getString(PrefManager.Companion.getTokenKey(), "tokan") : null;
            if (token == null) {
                throw new NullPointerException();
            }
            AdManager.INSTANCE.setSecureToken(token);
            if (hasAllPermissions()) {
                startDelayedNavigation();
            } else {
                String[] strArr = this.permissions;
                if (strArr != null) {
                    // Request code 111 is the one onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(this, strArr, 111);
                    return;
                } else {
                    throw new NullPointerException();
                }
            }
        } else {
            checkUserRecord();
        }
    }

    private final void checkUserRecord() {
        if (usersRef != null) {
            // Reads the users node once rather than keeping a live listener.
            usersRef.addListenerForSingleValueEvent(new TokenSnapshotListener(this));
        } else {
            throw new NullPointerException();
        }
    }

    public final String getCurrentDate() {
        return this.currentDate;
    }

    public final PrefManager getPreferences() {
        return this.preferences;
    }

    /**
     * For code 111 it schedules navigation whatever grantResults hold, so denied permissions still
     * lead on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            startDelayedNavigation();
        }
    }

    /**
     * Stops at the first permission not granted and returns false. It returns true only if all
     * five are granted.
     */
    private final boolean hasAllPermissions() {
        String[] strArr = this.permissions;
        if (strArr != null) {
            for (String permission : strArr) {
                Context context = this.context;
                if (context == null) {
                    throw new NullPointerException();
                }
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * OpenHomeRunnable runs on the main thread 1500 ms after this call.
     */
    private final void startDelayedNavigation() {
        new Handler().postDelayed(new OpenHomeRunnable(this), 1500);
    }

    public static final String[] getPermissions(MainActivity $this) {
        return $this.permissions;
    }

    public static final boolean checkAllPermissions(MainActivity $this) {
        return $this.hasAllPermissions();
    }

    public static final void scheduleNextScreen(MainActivity $this) {
        $this.startDelayedNavigation();
    }

    /**
     * Back is ignored so the user cannot leave the launch screen while it waits.
     */
    @Override
    public void onBackPressed() {
    }

    static {
        // Loaded when the class loads, before onCreate calls the native stringFromJNI.
        System.loadLibrary("native-lib");
    }
}
