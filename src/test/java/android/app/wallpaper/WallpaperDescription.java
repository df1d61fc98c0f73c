// Host gap, not app code: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which SDK 35's
// android-all lacks, so WallpaperManager can't load without it. The shadow's setBitmap does not use it.
package android.app.wallpaper;

/**
 * Left empty: only its presence on the class path matters.
 */
public final class WallpaperDescription {
}
