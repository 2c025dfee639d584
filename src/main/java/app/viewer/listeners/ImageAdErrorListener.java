package app.viewer.listeners;

import android.util.Log;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;

public class ImageAdErrorListener extends  b.d.b.b.a.c_2 {
    public final ImageViewerActivity activity;

    public ImageAdErrorListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.d.b.b.a.l error) {
        ImageViewerActivity.handleAdLoadFailure(activity);
        Log.e("ad failed to load", "" + error);
    }
}
