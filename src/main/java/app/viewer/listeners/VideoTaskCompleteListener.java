package app.viewer.listeners;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;

public class VideoTaskCompleteListener implements b.d.b.b.l.c_2<Boolean> {
    public final VIdeoViewerActivity activity;

    public VideoTaskCompleteListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.d.b.b.l.h<Boolean> task) {
        VIdeoViewerActivity.handleTaskComplete(activity);
    }
}
