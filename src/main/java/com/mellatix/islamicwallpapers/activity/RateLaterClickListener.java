/*
 * Stateless click listener that does nothing, shared through INSTANCE as the "later" button of
 * HomeActivity's rate prompt.
 */
package com.mellatix.islamicwallpapers.activity;

import android.content.DialogInterface;

final class RateLaterClickListener implements DialogInterface.OnClickListener {
    public static final RateLaterClickListener INSTANCE = new RateLaterClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
