package app.social.listeners;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.SplashActivity;

/**
 * Completion listener for a Boolean task that notifies the splash activity.
 */
public class SplashCompleteListener implements b.d.b.b.l.c_2<Boolean> {
    public final SplashActivity activity;

    public SplashCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.d.b.b.l.h<Boolean> task) {
        // The task's Boolean result is never read; the interstitial load is requested whatever the
        // outcome.
        SplashActivity.callLoadAdmobInterstitial(activity);
    }
}
