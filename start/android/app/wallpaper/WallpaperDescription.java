/*
 * Host support for Robolectric, not program code: Robolectric 4.18.1's WallpaperManager shadow
 * names this Android 16 class in its methods, which the SDK 35 framework lacks, so every use of
 * WallpaperManager failed to load. Only the type has to exist.
 */
package android.app.wallpaper;

/**
 * Final with no members, so nothing can subclass it or keep state in it.
 */
public final class WallpaperDescription {
}
