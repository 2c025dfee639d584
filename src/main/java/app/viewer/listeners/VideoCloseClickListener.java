/*
 * Close-button handler for the video viewer. It shows at most one ready interstitial, AdMob first,
 * and then finishes the activity.
 */
package app.viewer.listeners;

import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;
import com.facebook.ads.InterstitialAd;

public class VideoCloseClickListener implements View.OnClickListener {
    public final VIdeoViewerActivity activity;

    public VideoCloseClickListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Show whichever interstitial is ready, then close the viewer
        com.google.android.gms.ads.InterstitialAd interstitial = activity.admobInterstitial;
        // Facebook is tried only when the AdMob interstitial is null or not yet loaded.
        if (interstitial != null && interstitial.isLoaded()) {
            activity.admobInterstitial.show();
        } else {
            InterstitialAd fInterstitial = activity.facebookInterstitial;
            if (fInterstitial != null && fInterstitial.isAdLoaded()) {
                activity.facebookInterstitial.show();
            }
        }
        // The activity finishes on every click, with or without an ad.
        activity.finish();
    }
}
