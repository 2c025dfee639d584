/*
 * Opens the tapped ImageStatusAdapter item in a full-screen viewer, choosing the activity by file
 * extension. Images go to ImageViewerActivity under the "image" extra and everything else to
 * VIdeoViewerActivity under "video". Both also get the type as a string and atype "0".
 */
package app.status.adapter;

import android.content.Intent;
import android.view.View;

import app.status.model.StatusItem;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;

/**
 * Click listener to open a full-screen viewer (image or video) for a status item.
 * Opens ImageViewerActivity for .jpg/.png files and VIdeoViewerActivity otherwise.
 */
public class OpenViewerListener implements View.OnClickListener {
    public final ImageStatusAdapter owner;
    public final int position;

    public OpenViewerListener(ImageStatusAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem statusItem = owner.items.get(position);
        // endsWith is case-sensitive, so "a.jpg" and "a.png" open as images, while "a.JPG",
        // "a.jpeg" and "a.mp4" all go to the video viewer.
        if (statusItem.path.endsWith(".jpg") || statusItem.path.endsWith(".png")) {
            Intent intent = new Intent(owner.context, ImageViewerActivity.class);
            intent.putExtra("image", statusItem.path);
            intent.putExtra("type", statusItem.type + "");
            intent.putExtra("atype", "0");
            owner.context.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, VIdeoViewerActivity.class);
            intent.putExtra("video", statusItem.path);
            intent.putExtra("type", statusItem.type + "");
            intent.putExtra("atype", "0");
            owner.context.startActivity(intent);
        }
    }
}
