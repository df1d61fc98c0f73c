// Stand-in for the Android support library's MultiDex (not served here): does nothing, since on API 21+ the runtime loads every dex file itself.
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {
    }
}
