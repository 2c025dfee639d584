/*
 * Shares one card's file when its share area is tapped. The MIME type is picked from the file's
 * ending and passed to the adapter's shareFile.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

public class ShareImageClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;
    public ShareImageClickListener(VideoAdapter videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        StatusItem item = this.adapter.items.get(this.position);
        // Only these exact lower-case endings match, so a path ending in ".png" or ".JPG" falls
        // through both checks and nothing is shared.
        if (item.path.endsWith(".jpg")) {
            this.adapter.shareFile("image/jpg", item.path);
            return;
        }
        if (item.path.endsWith(".mp4")) {
            this.adapter.shareFile("video/mp4", item.path);
        }

    }
}
