/*
 * Click handler for HomeActivity's Retry text. It calls loadData again through the static
 * reloadData bridge, because loadData is private.
 */
package com.mellatix.islamicwallpapers.activity;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final HomeActivity activity;

    @Override
    public final void onClick(View it) {
        HomeActivity.reloadData(activity);
    }

    RetryClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
