/*
 * Volley error callback for HomeActivity's fetch. It only dismisses the progress dialog, leaving
 * the shared image list and the offline layout as they were.
 */
package com.mellatix.islamicwallpapers.activity;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HomeErrorListener implements Response.ErrorListener {
    final HomeActivity activity;

    @Override
    public final void onErrorResponse(VolleyError it) {
        ProgressDialog progressDialog = activity.getProgressDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    HomeErrorListener(HomeActivity $outer) {
        this.activity = $outer;
    }
}
