/*
 * AdMob listener that handles a failed ad load. It first lets the image viewer react through
 * handleAdLoadFailure, then logs the LoadAdError.
 */
package app.viewer.listeners;

import android.util.Log;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ImageAdErrorListener extends AdListener {
    public final ImageViewerActivity activity;

    public ImageAdErrorListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ImageViewerActivity.handleAdLoadFailure(activity);
        // Concatenating with "" logs the error's string form, or "null" if no error object was
        // given.
        Log.e("ad failed to load", "" + error);
    }
}
