/*
 * Main grid screen, which shows wallpapers from a list held by AdManager. onCreate builds the
 * drawer, a two-column grid, a non-cancelable progress dialog, a Facebook banner (HomeAdListener
 * swaps in an AdMob banner if it fails) and the rate and disclaimer prompts. onResume either
 * reuses the shared list or calls loadData, which posts a Volley request. HomeDataListener then
 * fills the list, sets the adapter and closes the dialog, while HomeErrorListener only closes the
 * dialog. The listeners reach this activity's state through its public getters and the static
 * reloadData and getPreferences helpers. onCreate must run first, because loadData and the getters
 * depend on the fields it assigns.
 */
package com.mellatix.islamicwallpapers.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mellatix.islamicwallpapers.R;
import com.mellatix.islamicwallpapers.utilsfile.AdManager;
import com.mellatix.islamicwallpapers.utilsfile.PrefManager;

import java.util.HashMap;

import org.json.JSONObject;

public final class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Loaded in onCreate and written by the rate counter and by DisclaimerAcceptListener.
     */
    private PrefManager preferences;
    private RelativeLayout connectionLayout;
    private TextView retryText;
    private DrawerLayout drawerLayout;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    /**
     * Assigned to the activity itself in onCreate; loadData throws NullPointerException if it is
     * still null.
     */
    private Context context;
    private LinearLayout adLayout;
    /**
     * Facebook banner, created only when the network is available at onCreate, so it can be null
     * in onDestroy.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        if (context == null) {
            throw new NullPointerException();
        }
        // The rate and first-run checks below read PrefManager.Companion values and run after this
        // load.
        preferences = PrefManager.Companion.getInstance(context);
        if (preferences != null) {
            preferences.loadPreferences();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (context == null) {
            throw new NullPointerException();
        }
        AdManager.INSTANCE.showAdvertPrompt(context);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(toggle);
        }
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        adLayout = (LinearLayout) findViewById(R.id.layoutAdv);
        connectionLayout = (RelativeLayout) findViewById(R.id.layoutConnection);
        recyclerView = (RecyclerView) findViewById(R.id.listHashtag);
        retryText = (TextView) findViewById(R.id.txtRetry);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        progressDialog = new ProgressDialog(context);
        // Not cancelable, so the user cannot back out while a fetch runs; only HomeDataListener or
        // HomeErrorListener dismiss it.
        if (progressDialog != null) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
        }
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
        }
        if (retryText != null) {
            // Retry runs loadData again through the static reloadData helper.
            retryText.setOnClickListener(new RetryClickListener(this));
        }
        if (AdManager.INSTANCE.isNetworkAvailable(this)) {
            if (adLayout != null) {
                adLayout.removeAllViews();
            }
            // Facebook banner of 50dp height using AdManager's first placement id. If it fails,
            // HomeAdListener replaces it in the same layout.
            adView = new AdView(this, AdManager.INSTANCE.getFbPlacementId1(), AdSize.BANNER_HEIGHT_50);
            if (adLayout != null) {
                adLayout.addView(adView);
            }
            adView.setAdListener(new HomeAdListener(this));
            adView.loadAd();
        }

        Boolean israte = PrefManager.Companion.getIsRateus();
        if (israte == null) {
            throw new NullPointerException();
        }
        if (israte) {
            // Ask for a rating once the launch counter reaches 5, then restart the counter
            int rate_count = PrefManager.Companion.getRateusCount();
            // Starts at 0 so the value stored is 0 when the prompt shows. For example, a stored
            // count of 4 writes 5, and the next launch reads 5, shows the dialog and writes 0.
            int rate_count2 = 0;
            if (rate_count == 5) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle(getResources().getString(R.string.rate_app));
                builder1.setMessage(getResources().getString(R.string.rate_desc));
                builder1.setPositiveButton(getResources().getString(R.string.ratenow), new RateNowClickListener(this));
                builder1.setNegativeButton(getResources().getString(R.string.later), RateLaterClickListener.INSTANCE);
                builder1.show();
            } else {
                rate_count2 = rate_count + 1;
            }
            if (preferences != null) {
                preferences.putInt(PrefManager.Companion.getRateusCountKey(), rate_count2);
            }
        }

        // A first-run value of 0 means the disclaimer was never accepted. If the dialog is closed
        // without OK, the value stays 0 and the disclaimer shows again on the next launch.
        if (0 == PrefManager.Companion.getFirstRun()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.disclaimer));
            builder.setMessage(getResources().getString(R.string.disclaimer_desc));
            builder.setPositiveButton(getResources().getString(R.string.ok), new DisclaimerAcceptListener(this));
            builder.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A list that holds any item is treated as already fetched and reused with the saved
        // page index; an empty list is fetched again.
        if (AdManager.INSTANCE.getImageList().size() > 0) {
            if (recyclerView != null) {
                if (context == null) {
                    throw new NullPointerException();
                }
                // A fresh adapter wraps the same shared list, and the grid scrolls back to the
                // page index stored in AdManager.
                recyclerView.setAdapter(new HomeGridAdapter(context, AdManager.INSTANCE.getImageList()));
            }
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(AdManager.INSTANCE.getPageIndex());
                }
            }
        } else {
            loadData();
        }
    }

    /**
     * If the network is available, it hides the offline layout, shows the progress dialog and
     * queues a POST. Otherwise it only reveals the offline layout, whose Retry text calls back
     * here. Results arrive asynchronously in HomeDataListener or HomeErrorListener.
     */
    private final void loadData() {
        AdManager adManager = AdManager.INSTANCE;
        Context context = this.context;
        if (context != null) {
            if (adManager.isNetworkAvailable(context)) {
                if (connectionLayout != null) {
                    // The offline layout is hidden while a fetch runs.
                    connectionLayout.setVisibility(View.GONE);
                }
                if (progressDialog != null) {
                    progressDialog.show();
                }
                // The endpoint is the base URL joined with the wallpaper action, both held by
                // AdManager.
                String url = AdManager.INSTANCE.getBaseUrl() + AdManager.INSTANCE.getWallpaperAction();
                HashMap params = new HashMap();
                // The token is the one MainActivity stored in AdManager, and the category is
                // fixed.
                params.put("secure_token_key", AdManager.INSTANCE.getSecureToken());
                params.put("category_name", "Muslim");
                // Sent as a POST; the URL and params are passed twice because the request keeps
                // its own copy besides the superclass.
                Request<JSONObject> request = new HomeDataRequest(this, url, params, Request.Method.POST, url, params, new HomeDataListener(this), new HomeErrorListener(this));
                // With caching off, each retry or refetch goes to the network instead of replaying
                // an earlier response.
                request.setShouldCache(false);
                Context queueContext = this.context;
                if (queueContext != null) {
                    // Each call builds a new request queue.
                    Volley.newRequestQueue(queueContext).add(request);
                    return;
                } else {
                    throw new NullPointerException();
                }
            } else if (connectionLayout != null) {
                // Shows the offline layout with its Retry text.
                connectionLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                return;
            }
        }
        throw new NullPointerException();
    }

    /**
     * These getters let HomeDataListener, HomeErrorListener and HomeAdListener reach the private
     * views and context.
     */
    public final Context getContext() {
        return this.context;
    }

    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    public final LinearLayout getAdLayout() {
        return this.adLayout;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Asks before leaving instead of finishing right away. OK closes the whole task through
     * ExitClickListener, and Cancel only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.exit));
        builder.setMessage(getResources().getString(R.string.exit_dec));
        builder.setPositiveButton(getResources().getString(R.string.ok), new ExitClickListener(this));
        builder.setNegativeButton(getResources().getString(R.string.cancel), CancelClickListener.INSTANCE);
        builder.show();
    }

    /**
     * Each handled item falls through to close the drawer and return true, except supportus, which
     * throws if context is still null.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent i;
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_rateapp:
                i = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
                startActivity(i);
                break;
            case R.id.nav_disclaimer:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.disclaimer));
                builder.setMessage(getResources().getString(R.string.disclaimer_desc));
                builder.setPositiveButton(getResources().getString(R.string.ok), new RateusDialogListener(this));
                builder.show();
                break;
            case R.id.nav_moreapp:
                i = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(i);
                break;
            case R.id.nav_shareapp:
                // Any exception from building or starting the share chooser is swallowed, and the
                // drawer still closes.
                try {
                    i = new Intent("android.intent.action.SEND");
                    i.setType("text/plain");
                    i.putExtra("android.intent.extra.SUBJECT", "Islamic Wallpapers");
                    i.putExtra("android.intent.extra.TEXT", "\nDownload this App for Islamic Wallpapers \n\n" + "https://play.google.com/store/apps/details?id=com.example.islamicwallpapers" + " \n\n");
                    startActivity(Intent.createChooser(i, "choose one"));
                    break;
                } catch (Exception e) {
                    break;
                }
            case R.id.nav_supportus:
                AdManager adManager = AdManager.INSTANCE;
                Context context = this.context;
                if (context != null) {
                    // Ad display is left to AdManager, given this activity as context.
                    adManager.showLoadedAdDialog(context);
                    break;
                }
                throw new NullPointerException();

        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Static bridges that let listener classes in this package call the private loadData and read
     * the private preferences.
     */
    public static final void reloadData(HomeActivity $this) {
        $this.loadData();
    }

    public static final PrefManager getPreferences(HomeActivity $this) {
        return $this.preferences;
    }
}
