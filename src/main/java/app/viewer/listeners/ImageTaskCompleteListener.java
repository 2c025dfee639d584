/*
 * Completion callback for a Boolean task that calls handleTaskComplete on the image viewer.
 */
package app.viewer.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;

public class ImageTaskCompleteListener implements OnCompleteListener<Boolean> {
    public final ImageViewerActivity activity;

    public ImageTaskCompleteListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Runs on every completion: neither success nor the Boolean result is checked.
        ImageViewerActivity.handleTaskComplete(activity);
    }
}
