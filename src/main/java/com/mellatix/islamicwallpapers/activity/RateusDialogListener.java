/*
 * Dialog click handler that ignores which button was pressed and stores 1 under the first-run key
 * through HomeActivity's preference helper; if the helper is null, nothing is written.
 */
package com.mellatix.islamicwallpapers.activity;

import android.content.DialogInterface;

import com.mellatix.islamicwallpapers.utilsfile.PrefManager;

final class RateusDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity homeActivity;

    RateusDialogListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrefManager prefHelper = HomeActivity.getPreferences(homeActivity);
        if (prefHelper != null) {
            prefHelper.putInt(PrefManager.Companion.getFirstKey(), 1);
        }
    }
}
