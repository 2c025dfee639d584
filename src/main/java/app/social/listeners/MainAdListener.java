package app.social.listeners;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Custom ad listener for handling ads in MainActivity.
 */
public class MainAdListener implements InterstitialAdListener {
    /**
     * Every callback is a no-op, so load errors, clicks, impressions and dismissals of
     * MainActivity's interstitial trigger no logging or follow-up action.
     */
    public MainAdListener(MainActivity activity) {
        // Intentionally left empty
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Intentionally left empty
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Intentionally left empty
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Intentionally left empty
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Intentionally left empty
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Intentionally left empty
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Intentionally left empty
    }
}
