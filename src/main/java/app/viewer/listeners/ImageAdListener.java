/*
 * Facebook interstitial listener whose callbacks all have empty bodies, so registering it makes
 * interstitial events change nothing.
 */
package app.viewer.listeners;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class ImageAdListener implements InterstitialAdListener{
    /**
     * The activity argument is accepted but not stored.
     */
    public ImageAdListener(ImageViewerActivity activity) { }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
