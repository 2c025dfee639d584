package app.viewer.listeners;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;

public class ImageTaskCompleteListener implements b.d.b.b.l.c_2<Boolean> {
    public final ImageViewerActivity activity;

    public ImageTaskCompleteListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.d.b.b.l.h<Boolean> task) {
        ImageViewerActivity.handleTaskComplete(activity);
    }
}
