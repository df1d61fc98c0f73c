/*
 * OK handler of HomeActivity's first-run disclaimer. It stores 1 under PrefManager's first-run
 * key, so later launches of HomeActivity no longer see a first-run value of 0 and skip the dialog.
 */
package com.mellatix.islamicwallpapers.activity;

import android.content.DialogInterface;

import com.mellatix.islamicwallpapers.utilsfile.PrefManager;

final class DisclaimerAcceptListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The static accessor is needed because HomeActivity's preferences field is private.
        PrefManager preferences = HomeActivity.getPreferences(activity);
        if (preferences != null) {
            preferences.putInt(PrefManager.Companion.getFirstKey(), 1);
        }
    }

    DisclaimerAcceptListener(HomeActivity activity) {
        this.activity = activity;
    }
}
