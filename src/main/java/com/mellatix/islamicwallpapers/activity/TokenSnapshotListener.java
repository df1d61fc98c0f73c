package com.mellatix.islamicwallpapers.activity;

import com.mellatix.islamicwallpapers.utilsfile.AdManager;
import com.mellatix.islamicwallpapers.utilsfile.PrefManager;

public final class TokenSnapshotListener implements com.google.firebase.database.n {
    final MainActivity mainActivity;

    TokenSnapshotListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // com.google.firebase.database.n
    public void a(com.google.firebase.database.a_2 dataSnapshot) {
        d.a.a.b_2.b(dataSnapshot, "dataSnapshot");
        // The token is the snapshot value without its first 7 characters and its last one
        AdManager.instance.setLastTitle(dataSnapshot.c().toString().subSequence(7, dataSnapshot.c().toString().length() - 1).toString());
        PrefManager prefHelper = this.mainActivity.getPreferences();
        if (prefHelper != null) {
            // The same trimmed token is stored under the "tokan" key so it survives restarts.
            prefHelper.putString(PrefManager.Companion.getTokenKey(), dataSnapshot.c().toString().subSequence(7, dataSnapshot.c().toString().length() - 1).toString());
        }
        PrefManager prefHelper2 = this.mainActivity.getPreferences();
        if (prefHelper2 != null) {
            // Records when the token was fetched, using the date string from MainActivity.
            prefHelper2.putString(PrefManager.Companion.getCurrDateKey(), this.mainActivity.getCurrentDate());
        }
        // The next screen is scheduled only once every permission is granted; otherwise the
        // request code 111 permission prompt is shown instead.
        if (MainActivity.checkAllPermissions(this.mainActivity)) {
            MainActivity.scheduleNextScreen(this.mainActivity);
            return;
        }
        android.support.v4.app.b_2.a(this.mainActivity, MainActivity.getPermissions(this.mainActivity), 111);
    }

    @Override // com.google.firebase.database.n
    public void a(com.google.firebase.database.b_2 error) {
        // A failed read only checks the argument, so the app stays on this screen without a token.
        d.a.a.b_2.b(error, "error");
    }
}
