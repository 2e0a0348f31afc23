// Stand-in for Google Mobile Ads' interstitial: with no ad network here every load fails, reported
// later on the main thread; show() puts nothing on screen and ends with onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static final int NO_NETWORK = 2;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored; the SDK keeps it and loadAd throws if none was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdFailedToLoad(NO_NETWORK);
            }
        });
    }

    public void show() {
        if (listener != null) listener.onAdClosed();
    }
}
