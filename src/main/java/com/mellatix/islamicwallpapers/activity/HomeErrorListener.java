package com.mellatix.islamicwallpapers.activity;

import android.app.ProgressDialog;

import b.a.a.s;
import b.a.a.x;

/**
 * On a network error the dialog is only dismissed; the grid keeps what it had.
 */
final class HomeErrorListener implements s.a_2 {
    final HomeActivity activity;

    @Override
    public final void a(x it) {
        ProgressDialog progressDialog = activity.getProgressDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    HomeErrorListener(HomeActivity $outer) {
        this.activity = $outer;
    }
}
