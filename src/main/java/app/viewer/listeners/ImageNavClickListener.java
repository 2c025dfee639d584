/*
 * Click handler that passes the viewer's current filePath and fileName to downloadFile. The fields
 * are read at click time, so later changes to them are followed.
 */
package app.viewer.listeners;

import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;

public class ImageNavClickListener implements View.OnClickListener {
    public final ImageViewerActivity activity;

    public ImageNavClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadFile(activity.filePath, activity.fileName);
    }
}
