// Stand-in for the Android support library's AlertDialog (not served here): a Builder that hands on to the framework dialog builder.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
