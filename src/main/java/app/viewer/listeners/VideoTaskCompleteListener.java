/*
 * Completion callback for a Boolean task that calls handleTaskComplete on the video viewer.
 */
package app.viewer.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;

public class VideoTaskCompleteListener implements OnCompleteListener<Boolean> {
    public final VIdeoViewerActivity activity;

    public VideoTaskCompleteListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Called on every completion, without checking success or the Boolean result.
        VIdeoViewerActivity.handleTaskComplete(activity);
    }
}
