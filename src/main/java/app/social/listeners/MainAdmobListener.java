package app.social.listeners;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.MainActivity;
import com.google.android.gms.ads.AdListener;

/**
 * AdMob listener for MainActivity's interstitial: a failed load falls back to the Facebook one.
 */
public class MainAdmobListener extends AdListener {
    public final MainActivity activity;

    public MainAdmobListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the error-code callback is overridden, so one failure starts one Facebook load.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        MainActivity.requestFacebookInterstitial(activity);
    }
}
