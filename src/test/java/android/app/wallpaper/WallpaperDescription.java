// Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, absent from android-all 35 (robolectric#11520).
package android.app.wallpaper;

/**
 * Declares no members, because the tests need only the type itself to resolve.
 */
public final class WallpaperDescription {
}
