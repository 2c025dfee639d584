/*
 * Logs each interstitial ad event under the splash activity's tag; load failures include the ad
 * network's error message, and dismissal does nothing.
 */
package app.social.listeners;

import android.util.Log;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.SplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Custom ad listener for handling ads in the splash screen.
 */
public class SplashAdListener implements InterstitialAdListener {
    /**
     * Held only to read the activity's log tag in each callback.
     */
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The failure is only logged; no retry or other action follows from this listener.
        Log.e(SplashActivity.getTag(activity), "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(SplashActivity.getTag(activity), "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(SplashActivity.getTag(activity), "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(SplashActivity.getTag(activity), "Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(SplashActivity.getTag(activity), "Interstitial ad displayed.");
    }

    /**
     * Left empty, so closing the ad triggers nothing from this listener.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
