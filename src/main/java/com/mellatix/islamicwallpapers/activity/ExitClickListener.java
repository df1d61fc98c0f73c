/*
 * Positive-button handler of HomeActivity's exit dialog. finishAffinity closes this activity and
 * every activity below it in the same task.
 */
package com.mellatix.islamicwallpapers.activity;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }

    ExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
