// Stand-in for Fabric's Kit (a crash-report service, not rebuilt): base type of Fabric add-ons.
package io.fabric.sdk.android;

public abstract class Kit {
}
