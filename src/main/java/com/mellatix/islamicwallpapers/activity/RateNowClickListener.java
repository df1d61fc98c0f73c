package com.mellatix.islamicwallpapers.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mellatix.islamicwallpapers.utilsfile.PrefManager;

/**
 * Opens the app's store page and turns the rate prompt off, so it is not shown again.
 */
final class RateNowClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        PrefManager preferences = HomeActivity.getPreferences(activity);
        // With no preferences the store still opens, but the prompt stays switched on.
        if (preferences != null) {
            preferences.setBoolean(PrefManager.Companion.getIsRateusKey(), false);
        }
    }

    RateNowClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
