package app.social.listeners;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.SplashActivity;
import com.google.android.gms.ads.AdListener;

/**
 * AdMob listener for the splash interstitial: a failed load falls back to the Facebook one.
 */
public class SplashInterstitialListener extends AdListener {
    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the error-code callback is overridden, so one failure starts one Facebook load.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        SplashActivity.requestFacebookInterstitial(activity);
    }
}
