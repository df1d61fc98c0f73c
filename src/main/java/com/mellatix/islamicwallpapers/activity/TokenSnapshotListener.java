/*
 * Firebase value listener for MainActivity. When data arrives it trims the snapshot value, gives
 * the result to AdManager as the secure token, saves it under the token key, and saves
 * MainActivity.getCurrentDate under the date key. Success and cancellation then end the same way:
 * if every permission is already granted the next screen is scheduled, otherwise the permissions
 * are requested.
 */
package com.mellatix.islamicwallpapers.activity;

import android.support.v4.app.ActivityCompat;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.mellatix.islamicwallpapers.utilsfile.AdManager;
import com.mellatix.islamicwallpapers.utilsfile.PrefManager;

import kotlin.jvm.internal.Intrinsics;

public final class TokenSnapshotListener implements ValueEventListener {
    final MainActivity mainActivity;

    TokenSnapshotListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The value's text must be at least 8 characters long or subSequence throws; for example,
        // a 12-character value keeps the 4 characters at indexes 7 to 10.
        Intrinsics.checkParameterIsNotNull(dataSnapshot, "dataSnapshot");
        // The token is the snapshot value without its first 7 characters and its last one
        AdManager.INSTANCE.setSecureToken(dataSnapshot.getValue().toString().subSequence(7, dataSnapshot.getValue().toString().length() - 1).toString());
        PrefManager prefHelper = this.mainActivity.getPreferences();
        if (prefHelper != null) {
            prefHelper.putString(PrefManager.Companion.getTokenKey(), dataSnapshot.getValue().toString().subSequence(7, dataSnapshot.getValue().toString().length() - 1).toString());
        }
        PrefManager prefHelper2 = this.mainActivity.getPreferences();
        if (prefHelper2 != null) {
            prefHelper2.putString(PrefManager.Companion.getCurrDateKey(), this.mainActivity.getCurrentDate());
        }
        if (MainActivity.checkAllPermissions(this.mainActivity)) {
            MainActivity.scheduleNextScreen(this.mainActivity);
            return;
        }
        // The permission result callback gets back request code 111, which tells it this request
        // came from here.
        ActivityCompat.requestPermissions(this.mainActivity, MainActivity.getPermissions(this.mainActivity), 111);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A failed read leaves the token unset and moves on as a successful one does.
        Intrinsics.checkParameterIsNotNull(error, "error");
        if (MainActivity.checkAllPermissions(this.mainActivity)) {
            MainActivity.scheduleNextScreen(this.mainActivity);
            return;
        }
        ActivityCompat.requestPermissions(this.mainActivity, MainActivity.getPermissions(this.mainActivity), 111);
    }
}
