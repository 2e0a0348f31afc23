/*
 * Opens ResultActivity for an Egypt Jersey under Robolectric with native graphics and checks the
 * loading screen, the finished card and what each button produces. AsyncTask work goes to the
 * paused background executor, so the loading screen can be inspected until finishWait runs that
 * work and then idles the main looper for its results. Wallpapers are read from
 * WallpaperManagerStandIn, the Facebook share from the "ShareDialog" log line, and saving and
 * Instagram from external storage, broadcast intents and started activities.
 */
package com.ixledex.makejersy;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.ixledex.makejersy.model.Jersey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultActivityTest {
    /**
     * A new executor per test, since JUnit builds a new instance for each; submitted work waits
     * here until runAll.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private ResultActivity activity;

    /** Opens the result screen for a jersey; its 3 s wait ends in finishWait. */
    private void open(String name, String colour) {
        // The override is static and must be in place before the activity is built, so the task it
        // starts during setup is queued here.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("Jersey", new Jersey("Egypt", name, "10", colour, R.drawable.egypt));
        activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        idle();
    }

    private void openAndWait(String name, String colour) {
        open(name, colour);
        finishWait();
    }

    private void finishWait() {
        // runAll runs the queued work on this thread; what it posts back to the main looper runs
        // in idle.
        background.runAll();
        idle();
    }

    private void idle() {
        shadowOf(activity.getMainLooper()).idle();
    }

    private void click(View button) {
        button.performClick();
        idle();
    }

    private String snackbar() {
        // The design library's snackbar text id; with no snackbar shown, findViewById gives null
        // and this throws NullPointerException.
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private void assertFont(String asset, TextView view) {
        // Typefaces are compared by effect: both measure the same sample, and widths within 0.01
        // px count as the same font.
        Paint paint = new Paint();
        paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), asset));
        float width = paint.measureText("JERSEY 10");
        paint.setTypeface(view.getTypeface());
        assertEquals(width, paint.measureText("JERSEY 10"), 0.01f);
    }

    @Test
    public void showsLoadingThenTheJersey() {
        open("SALAH", "golden");
        assertEquals(activity.getString(R.string.generating_jersey_please_wait), activity.binding.tvLoading.getText().toString());
        assertFont("font/fjersey.ttf", activity.binding.tvLoading);
        assertEquals(View.INVISIBLE, activity.binding.activityResult.getVisibility());

        finishWait();
        assertEquals(View.INVISIBLE, activity.binding.fakeLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.activityResult.getVisibility());
        assertEquals("SALAH", activity.binding.tvName.getText().toString());
        assertEquals("10", activity.binding.tvNumber.getText().toString());
        assertFont("font/jersey.ttf", activity.binding.tvName);
        assertFont("font/jersey.ttf", activity.binding.tvNumber);
        // The colour resource's int, the same form getCurrentTextColor returns.
        int golden = activity.getResources().getColor(R.color.golden);
        assertEquals(golden, activity.binding.tvName.getCurrentTextColor());
        assertEquals(golden, activity.binding.tvNumber.getCurrentTextColor());
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) activity.binding.imgResult.getDrawable()).getBitmap();
        // sameAs needs equal size, config and pixels, so the shown image must be the drawable as
        // decoded.
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.egypt)));
    }

    @Test
    public void whiteIsSetAndBlackKeepsTheLayoutColour() {
        openAndWait("SALAH", "white");
        assertEquals(Color.WHITE, activity.binding.tvName.getCurrentTextColor());
        assertEquals(Color.WHITE, activity.binding.tvNumber.getCurrentTextColor());
        // A second open replaces activity, so the next asserts read the new screen.
        openAndWait("SALAH", "black");
        assertEquals(Color.BLACK, activity.binding.tvName.getCurrentTextColor());
        assertEquals(Color.BLACK, activity.binding.tvNumber.getCurrentTextColor());
    }

    @Test
    public void aLongNameIsShrunkToFitTheCard() {
        openAndWait("MAXIMILIANO FERNANDEZ", "black");
        TextView name = activity.binding.tvName;
        // Total padding includes any compound drawables, so room is the text area's width.
        float room = name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight();
        assertTrue(name.getPaint().measureText("MAXIMILIANO FERNANDEZ") <= room);
    }

    @Test
    public void theJerseyShowsAfterAShownInterstitialCloses() {
        open("SALAH", "black");
        // Set before the wait ends; InterstitialAd.show ends in onAdClosed, after which the flag
        // must be false and the card visible.
        activity.shouldShowAdd = true;
        finishWait();
        assertFalse(activity.shouldShowAdd);
        assertEquals(View.VISIBLE, activity.binding.activityResult.getVisibility());
    }

    @Test
    public void shareOnFbHandsTheCardCaptureToTheDialog() {
        openAndWait("SALAH", "black");
        click(activity.binding.btnShare);
        String handed = ShadowLog.getLogsForTag("ShareDialog").get(0).msg;
        // The log reads "N photo(s):" then " WxH" per photo, so one photo as large as cv gives,
        // e.g., "1 photo(s): 600x400".
        assertEquals("1 photo(s): " + activity.binding.cv.getWidth() + "x" + activity.binding.cv.getHeight(), handed);
    }

    @Test
    public void wallpaperIsTheCardCentredOnTheDesiredSize() {
        openAndWait("SALAH", "black");
        click(activity.binding.btnMakeWallPaper);
        // The first set runs with the desired size still 0 after the shadow's reset, and must be
        // the card at its own size.
        Bitmap card = WallpaperManagerStandIn.wallpaper;
        assertEquals(activity.binding.cv.getWidth(), card.getWidth());
        assertEquals(activity.binding.cv.getHeight(), card.getHeight());
        assertEquals(activity.getString(R.string.set_wall_paper_success), snackbar());

        // 200 px wider and 400 px taller, so the card sits centred at offset (100, 200).
        WallpaperManager.getInstance(activity).suggestDesiredDimensions(card.getWidth() + 200, card.getHeight() + 400);
        click(activity.binding.btnMakeWallPaper);
        Bitmap wallpaper = WallpaperManagerStandIn.wallpaper;
        assertEquals(card.getWidth() + 200, wallpaper.getWidth());
        assertEquals(card.getHeight() + 400, wallpaper.getHeight());
        // (50, 50) lies in the 100 px left margin, so it stays transparent.
        assertEquals(Color.TRANSPARENT, wallpaper.getPixel(50, 50));
        for (int x = 0; x < card.getWidth(); x += 30) {
            // Every 30 px along the diagonal, card pixel (x, x) must sit at (100 + x, 200 + x).
            assertEquals(card.getPixel(x, x), wallpaper.getPixel(100 + x, 200 + x));
        }
    }

    @Test
    public void saveToSdWritesAJpegAndAsksForAScan() throws Exception {
        openAndWait("SALAH", "black");
        click(activity.binding.btnSaveToSd);
        // listFiles gives null if the folder was not made, so a missing folder fails here with
        // NullPointerException.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "jersey_maker").listFiles();
        assertEquals(1, saved.length);
        // Names look like Image-1234.jpg: only digits between the dash and the extension.
        assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
        try (FileInputStream jpeg = new FileInputStream(saved[0])) {
            assertEquals(activity.binding.cv.getWidth(), BitmapFactory.decodeStream(jpeg).getWidth());
        }
        Application app = RuntimeEnvironment.getApplication();
        // The first broadcast must be a scan request for exactly the saved file's Uri.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertEquals(activity.getString(R.string.saved_to_gallery), snackbar());
    }

    @Test
    public void aSaveThatFailsSaysSo() throws Exception {
        openAndWait("SALAH", "black");
        // mkdirs comes first, since createNewFile throws if the storage folder does not exist yet.
        Environment.getExternalStorageDirectory().mkdirs();
        // A plain file takes the folder's name, so the folder can't be made and the save fails.
        new File(Environment.getExternalStorageDirectory(), "jersey_maker").createNewFile();
        click(activity.binding.btnSaveToSd);
        assertEquals(activity.getString(R.string.failed_to_save), snackbar());
    }

    @Test
    public void instagramGetsTheSavedImageOnlyWhenInstalled() {
        openAndWait("SALAH", "black");
        click(activity.binding.btnShareInstra);
        assertEquals(activity.getString(R.string.instagram_not_found), snackbar());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // A PackageInfo with just the package name counts as installed for the activity's lookup.
        shadowOf(activity.getPackageManager()).installPackage(instagram);
        click(activity.binding.btnShareInstra);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("com.instagram.android", share.getPackage());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The streamed Uri's path must be a saved file on disk.
        assertTrue(new File(image.getPath()).isFile());
    }
}
