/*
 * Shares the video viewer's file through shareFile with a MIME type taken from the extension:
 * image/jpg for ".jpg" and video/mp4 for ".mp4".
 */
package app.viewer.listeners;

import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;

public class VideoSaveClickListener implements View.OnClickListener {
    public final VIdeoViewerActivity activity;

    public VideoSaveClickListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Case-sensitive check, so any other ending makes the click do nothing.
        if (activity.filePath.endsWith(".jpg")) {
            activity.shareFile("image/jpg", activity.filePath);
        } else if (activity.filePath.endsWith(".mp4")) {
            activity.shareFile("video/mp4", activity.filePath);
        }
    }
}
