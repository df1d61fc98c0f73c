/*
 * Starts HomeActivity from the MainActivity it was given, then finishes MainActivity so it does
 * not stay beneath the home screen.
 */
package com.mellatix.islamicwallpapers.activity;

import android.content.Intent;

final class OpenHomeRunnable implements Runnable {
    final MainActivity mainActivity;

    OpenHomeRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.mainActivity, HomeActivity.class);
        this.mainActivity.startActivity(intent);
        this.mainActivity.finish();
    }
}
