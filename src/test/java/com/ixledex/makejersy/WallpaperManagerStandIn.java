/*
 * Replaces WallpaperManager's service calls with static fields: suggestDesiredDimensions and
 * setBitmap write them, the two getters read them back, and reset clears them.
 */
package com.ixledex.makejersy;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the device's wallpaper service, registered in robolectric.properties: Robolectric
 * 4.18.1's own shadow of WallpaperManager can't load on SDK 35, as it names a class of SDK 36. It
 * keeps the desired size that is suggested and the bitmap that is set.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerStandIn {
    /**
     * Static, so every WallpaperManager instance in a test sees the same size; 0 until one is
     * suggested.
     */
    static int desiredWidth, desiredHeight;
    static Bitmap wallpaper;

    @Implementation
    protected void suggestDesiredDimensions(int width, int height) {
        desiredWidth = width;
        desiredHeight = height;
    }

    @Implementation
    protected int getDesiredMinimumWidth() {
        return desiredWidth;
    }

    @Implementation
    protected int getDesiredMinimumHeight() {
        return desiredHeight;
    }

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        // Holds the very Bitmap passed in, so tests read its exact pixels.
        wallpaper = bitmap;
    }

    @Resetter
    public static void reset() {
        // Called by Robolectric between tests, so no size or wallpaper carries over.
        desiredWidth = desiredHeight = 0;
        wallpaper = null;
    }
}
