/*
 * Shares the StatusAdapter item at the bound position when its share container is tapped.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Click listener for the share container (type JPG or MP4 check).
 */
public class ShareMediaListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public ShareMediaListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem statusItem = adapter.items.get(position);
        // Only exact lower-case ".jpg" and ".mp4" endings match. Any other extension makes the
        // click a no-op.
        if (statusItem.path.endsWith(".jpg")) {
            adapter.shareFile("image/jpg", statusItem.path);
        } else if (statusItem.path.endsWith(".mp4")) {
            adapter.shareFile("video/mp4", statusItem.path);
        }
    }
}
