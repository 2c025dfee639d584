/*
 * Sends the video viewer's file to its shareTarget through shareFileTo. The MIME type comes from a
 * ".jpg" or ".mp4" ending.
 */
package app.viewer.listeners;

import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;

public class VideoSendClickListener implements View.OnClickListener {
    public final VIdeoViewerActivity activity;

    public VideoSendClickListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other ending, including upper-case extensions, matches neither branch and nothing is
        // sent.
        if (activity.filePath.endsWith(".jpg")) {
            activity.shareFileTo("image/jpg", activity.filePath, activity.shareTarget);
        } else if (activity.filePath.endsWith(".mp4")) {
            activity.shareFileTo("video/mp4", activity.filePath, activity.shareTarget);
        }
    }
}
