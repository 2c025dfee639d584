package app.social.listeners;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.SplashActivity;

/**
 * AdMob listener for the splash interstitial: a failed load falls back to the Facebook one.
 */
public class SplashInterstitialListener extends b.d.b.b.a.c_2 {
    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the error-code callback is overridden, so one failure starts one Facebook load.
     */
    @Override
    public void a(int errorCode) {
        SplashActivity.requestFacebookInterstitial(activity);
    }
}
