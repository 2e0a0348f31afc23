/*
 * Runs with native graphics so View.draw yields real pixels; it asserts nothing and fails only if
 * starting, drawing or writing throws.
 */
package com.ixledex.makejersy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens MainActivity as the launcher does and saves its window to
 * target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.ixledex.makejersy", MainActivity.class.getName());
        // setup runs create, start, postCreate, resume and visible, so the window is laid out and
        // has a size.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Runs main-looper work posted during setup before the screen is drawn.
        shadowOf(activity.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // A zero width or height would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // FileOutputStream creates no parent folders; the mkdirs result is ignored, so an existing
        // folder is fine.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/main.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
