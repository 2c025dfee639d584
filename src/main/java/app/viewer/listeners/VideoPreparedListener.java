package app.viewer.listeners;

import android.media.MediaPlayer;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VIdeoViewerActivity activity;

    public VideoPreparedListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Seeking comes before start, so playback begins at the saved position; a position of 0
        // plays from the beginning.
        activity.videoView.seekTo(VIdeoViewerActivity.getPlaybackPosition(activity));
        activity.videoView.start();
    }
}
