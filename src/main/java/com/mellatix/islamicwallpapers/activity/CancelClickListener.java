/*
 * Stateless click listener that does nothing, shared through INSTANCE as the Cancel button of
 * HomeActivity's exit dialog.
 */
package com.mellatix.islamicwallpapers.activity;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
