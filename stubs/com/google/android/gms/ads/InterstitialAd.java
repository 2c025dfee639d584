// Stand-in for a Google Mobile Ads interstitial (an ad service; there is no ad server here):
// a load reports a no-fill failure and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Error code for a request that got no ad. */
    static final int NO_FILL = 3;

    private volatile String adUnitId;
    private volatile AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never, as no ad is ever served. */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Loads an ad. With no ad server the answer is always no fill, reported on the main thread
     * to the listener set by then (the app sets it after starting the load).
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener;
            if (current != null) {
                current.onAdFailedToLoad(NO_FILL);
                current.onAdFailedToLoad(new LoadAdError(NO_FILL, "No fill"));
            }
        });
    }

    /** Shows the ad if one is loaded; none ever is, so nothing is shown. */
    public void show() {
    }
}
