/*
 * Builds a larger image around a smaller one: createNewBitmap gives a transparent canvas and
 * overlayIntoCentre draws the smaller bitmap at its middle.
 */
package com.ixledex.makejersy.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapHelper {
    /**
     * A blank, fully transparent bitmap of the given size.
     */
    public static Bitmap createNewBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Draws overlay at the centre of base, which must be mutable, and returns base.
     */
    public static Bitmap overlayIntoCentre(Bitmap base, Bitmap overlay) {
        Canvas canvas = new Canvas(base);
        // Offsets are half the size gap: a 100x200 overlay on 300x600 lands at (100, 200); a
        // larger overlay gets negative offsets and is clipped.
        canvas.drawBitmap(overlay, (base.getWidth() - overlay.getWidth()) / 2f,
                (base.getHeight() - overlay.getHeight()) / 2f, null);
        return base;
    }
}
