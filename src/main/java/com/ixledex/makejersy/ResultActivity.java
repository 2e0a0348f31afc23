/*
 * Shows a loading message, then the finished jersey built from the Jersey passed in the starting
 * intent, and offers ways to share it, save it or set it as wallpaper. onCreate starts a banner
 * ad, an interstitial ad and a three-second LoadingDelay. If the interstitial has loaded by the
 * time the delay ends, it is shown and loadView runs when it closes; otherwise loadView runs at
 * once. shouldShowAdd carries the ad state from the ad listener to LoadingDelay, and
 * isActivityRunning keeps loadView from running after onDestroy. Each output action first renders
 * the cv view into a bitmap with takeScreenShot.
 */
package com.ixledex.makejersy;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixledex.makejersy.databinding.ActivityResultBinding;
import com.ixledex.makejersy.model.Jersey;
import com.ixledex.makejersy.utils.AutoResizeTextView;
import com.ixledex.makejersy.utils.BitmapHelper;
import com.ixledex.makejersy.utils.Constants;
import com.ixledex.makejersy.utils.S;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ResultActivity extends AppCompatActivity {
    /**
     * Set by loadView from the intent extra and null until then.
     */
    Jersey gotJersey;
    /**
     * Created in loadView, so shareOnFb needs loadView to have run first.
     */
    ShareDialog shareDialog;

    ActivityResultBinding binding;
    InterstitialAd fullScreenAdd;
    AdRequest fullScreenAdRequest;
    /**
     * True only while a loaded interstitial is waiting to be shown.
     */
    boolean shouldShowAdd = false;
    /**
     * Cleared in onDestroy so that late ad or delay callbacks skip loadView.
     */
    boolean isActivityRunning = true;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);
        binding.tvLoading.setTypeface(Typeface.createFromAsset(getAssets(), "font/fjersey.ttf"));
        binding.tvLoading.setText(getResources().getString(R.string.generating_jersey_please_wait));


        // The ad load starts before the delay, so it has the full three seconds to finish.
        enableAd();
        new LoadingDelay().execute();


    }


    @Override
    protected void onResume() {
        super.onResume();
        isActivityRunning = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityRunning = false;
    }

    private void loadView() {
        // Swaps the loading layout for the result layout.
        binding.fakeLayout.setVisibility(View.INVISIBLE);
        binding.activityResult.setVisibility(View.VISIBLE);
        shareDialog = new ShareDialog(this);
        // Expects the Jersey extra that MainActivity puts under the same key.
        gotJersey = (Jersey) getIntent().getSerializableExtra("Jersey");

        ((AutoResizeTextView) findViewById(R.id.tvName)).setTypeface(Typeface.createFromAsset(getAssets(), "font/jersey.ttf"));
        // BLACK, or any other value, matches neither branch and keeps the text colors set in the
        // layout.
        if (gotJersey.getTextColor().contentEquals(Constants.WHITE)) {
            ((AutoResizeTextView) findViewById(R.id.tvName)).setTextColor(getResources().getColor(android.R.color.white));
            binding.tvNumber.setTextColor(getResources().getColor(android.R.color.white));

        } else if (gotJersey.getTextColor().contentEquals(Constants.GOLDEN)) {
            ((AutoResizeTextView) findViewById(R.id.tvName)).setTextColor(getResources().getColor(R.color.golden));
            binding.tvNumber.setTextColor(getResources().getColor(R.color.golden));

        }
        ((AutoResizeTextView) findViewById(R.id.tvName)).setText(gotJersey.getPlayerName());
        binding.tvNumber.setTypeface(Typeface.createFromAsset(getAssets(), "font/jersey.ttf"));
        binding.tvNumber.setText(gotJersey.getPlayerNo());
        // The value is the drawable id chosen on the first screen.
        binding.imgResult.setImageResource(gotJersey.getJereyImage());

    }

    private void enableAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.test_device))
                .build();

        //show banner ad
        binding.adView.loadAd(adRequest);

        //show full screen ad after 3 seconds if available

        fullScreenAdd = new InterstitialAd(this);
        fullScreenAdd.setAdUnitId(getResources().getString(R.string.admob_full_screen_id));

        fullScreenAdRequest = new AdRequest.Builder()
                .addTestDevice("670438986167DAB28FEF7E8E531C22F0")
                .addTestDevice(getString(R.string.test_device))
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        fullScreenAdd.loadAd(fullScreenAdRequest);

        fullScreenAdd.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.i("FullScreenAdd","Loaded successfully");
                        // Only marks the ad as ready; LoadingDelay decides when to show it.
                        shouldShowAdd = true;
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.i("FullScreenAdd","failed to Load");
                        shouldShowAdd = false;
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The user has seen the ad, so the result is shown now unless the activity
                        // is gone.
                        if (isActivityRunning)
                            loadView();
                    }
                }
        );
    }


    /**
     * Draws cv at its current size into an ARGB_8888 bitmap. cv must already be laid out, since a
     * zero width or height makes createBitmap throw.
     */
    private Bitmap takeScreenShot() {
        View u = binding.cv;
        Bitmap b = Bitmap.createBitmap(u.getWidth(), u.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        u.draw(c);
        return b;
    }

    public void shareOnFb(View view) {

        Bitmap image = takeScreenShot();
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(image)
                .build();
        // When the dialog can't be shown, nothing is shared and no message appears.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            shareDialog.show(content);
        }

    }


    public void setWallPaper(View view) {
        Bitmap img = takeScreenShot();


        WallpaperManager wpm = WallpaperManager.getInstance(this);
        try {
            // A minimum width or height of zero or less means no size is asked for, so the
            // screenshot is set as it is.
            if (wpm.getDesiredMinimumWidth() > 0 && wpm.getDesiredMinimumHeight() > 0) {
                //create a blank bitmap of the minimum wallpaper dimensions
                Bitmap blank = BitmapHelper.createNewBitmap(wpm.getDesiredMinimumWidth(),
                        wpm.getDesiredMinimumHeight());

                //overlaying both images i.e. this gives a blown up bitmap of wallpaper dimensions
                Bitmap overlay = BitmapHelper.overlayIntoCentre(blank, img);
                wpm.setBitmap(overlay);
            } else {
                wpm.setBitmap(img);
            }
        } catch (IOException e) {
            // A failed write is told to the user in place of the success message.
            e.printStackTrace();
            S.S(findViewById(R.id.activity_result), getResources().getString(R.string.set_wall_paper_failed), getResources().getString(R.string.ok));
            return;
        }
        // Only reached when setBitmap did not throw, because the catch returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                S.S(findViewById(R.id.activity_result), getResources().getString(R.string.set_wall_paper_success),getResources().getString(R.string.ok));
            }
        });


    }

    public void saveToSd(View view) {
        Bitmap img = takeScreenShot();
        SaveImage(img, false);
    }


    private void SaveImage(Bitmap finalBitmap, boolean isInstagram) {

        // Files go to a jersey_maker folder at the external storage root; mkdirs just returns
        // false when the folder already exists.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/jersey_maker");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // nextInt(10000) yields 0 to 9999, e.g. 427 gives Image-427.jpg; a repeated number deletes
        // and replaces the earlier file.
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();


        try {

            // Throws when the folder could not be made or the file can't be opened; the catch
            // below reports it.
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG has no alpha channel, so transparent pixels are not kept. compress reports a
                // failed write, such as a full storage, by returning false.
                if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
                    throw new IOException("JPEG not written");
                out.flush();
            } finally {
                // Closing in finally releases the stream even when compress fails.
                out.close();
            }
            // The Instagram path goes on to share the saved file. The plain save path tells the
            // user and asks the media scanner to index the file so galleries list it.
            if (isInstagram) {
                String type = "image/*";
                createInstagramIntent(type, file.getAbsolutePath());
            } else {

                S.S(findViewById(R.id.activity_result), getResources().getString(R.string.saved_to_gallery),getResources().getString(R.string.ok));

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Exception e) {

            // Any failure, from opening the file through the share step, ends here with one
            // message.
            e.printStackTrace();
            S.S(findViewById(R.id.activity_result),getResources().getString(R.string.failed_to_save) ,getResources().getString(R.string.ok));

        }
    }

    public void shareInstragram(View view) {
        Bitmap img = takeScreenShot();
        SaveImage(img, true);
    }


    private void createInstagramIntent(String type, String mediaPath) {
        // When Instagram is missing, the file is still saved but only a message is shown.
        if (appInstalledOrNot("com.instagram.android")) {
            // Create the new Intent using the 'Send' action.
            Intent share = new Intent(Intent.ACTION_SEND);

            // Set the MIME type
            share.setType(type);

            // Add the URI to the Intent.
            share.setPackage("com.instagram.android");
            File media = new File(mediaPath);
            Uri uri = Uri.fromFile(media);
            share.putExtra(Intent.EXTRA_STREAM, uri);

            // Start the share activity.
            startActivity(share);
        } else {
            S.S(findViewById(R.id.activity_result),getResources().getString(R.string.instagram_not_found) ,getResources().getString(R.string.ok));

        }
    }

    /**
     * NameNotFoundException means the package is not installed.
     */
    private boolean appInstalledOrNot(String packageName) {
        // GET_ACTIVITIES only adds detail to the returned info; whether the package is found at
        // all decides the answer.
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Waits three seconds off the main thread, then either shows a loaded interstitial or shows
     * the result.
     */
    private class LoadingDelay extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // An interruption only ends the wait early.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute already runs on the main thread, so runOnUiThread runs the show at
            // once. An ad that loads after the three seconds is never shown here.
            if (shouldShowAdd) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fullScreenAdd.show();
                        // Reset once the ad is shown; loadView now waits for onAdClosed.
                        shouldShowAdd = false;
                    }
                });

            } else {
                if (isActivityRunning)
                    loadView();
            }
        }
    }

}
