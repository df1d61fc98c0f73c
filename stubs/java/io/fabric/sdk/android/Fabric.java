// Stand-in for Fabric's Fabric (a crash-report service, not rebuilt): accepts kits and does nothing, no network.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static final Fabric INSTANCE = new Fabric();

    public static Fabric with(Context context, Kit... kits) {
        return INSTANCE;
    }
}
