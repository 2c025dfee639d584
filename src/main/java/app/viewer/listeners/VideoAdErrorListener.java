/*
 * AdMob listener for the video viewer, using the integer error-code overload. It calls
 * handleAdLoadFailure and then logs the code.
 */
package app.viewer.listeners;

import android.util.Log;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;
import com.google.android.gms.ads.AdListener;

public class VideoAdErrorListener extends AdListener {
    public final VIdeoViewerActivity activity;

    public VideoAdErrorListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        VIdeoViewerActivity.handleAdLoadFailure(activity);
        Log.e("ad failed to load", "" + error);
    }
}
