package app.viewer.listeners;

import android.util.Log;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;

public class VideoAdErrorListener extends b.d.b.b.a.c_2 {
    public final VIdeoViewerActivity activity;

    public VideoAdErrorListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int error) {
        VIdeoViewerActivity.handleAdLoadFailure(activity);
        Log.e("ad failed to load", "" + error);
    }
}
