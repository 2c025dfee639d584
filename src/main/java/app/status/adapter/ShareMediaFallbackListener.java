/*
 * On click of the share button, passes the StatusAdapter item at the bound position to shareFile.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Click listener for the share image button; shares the status as image/jpg or video/mp4.
 */
public class ShareMediaFallbackListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public ShareMediaFallbackListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem statusItem = adapter.items.get(position);
        // The MIME type is picked from the extension: ".jpg" gives "image/jpg" and ".mp4" gives
        // "video/mp4". Other paths, such as ".png", are not shared.
        if (statusItem.path.endsWith(".jpg")) {
            adapter.shareFile("image/jpg", statusItem.path);
        } else if (statusItem.path.endsWith(".mp4")) {
            adapter.shareFile("video/mp4", statusItem.path);
        }
    }
}
