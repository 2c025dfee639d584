/*
 * Requests the splash activity's AdMob interstitial once a Boolean task completes.
 */
package app.social.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.SplashActivity;

/**
 * Completion listener for a Boolean task that notifies the splash activity.
 */
public class SplashCompleteListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    public SplashCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Runs on success and failure alike; the task's Boolean result and any exception are never
        // read.
        SplashActivity.requestAdmobInterstitial(activity);
    }
}
