/*
 * Shares one card's file when its share button is tapped. The ending of the item at the bound
 * position decides the MIME type before the adapter's shareFile opens the chooser.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

public class ShareVideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;
    public ShareVideoClickListener(VideoAdapter videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StatusItem item = this.adapter.items.get(this.position);
        // ".jpg" goes out as image/jpg and ".mp4" as video/mp4; any other ending returns without
        // sharing.
        if (item.path.endsWith(".jpg")) {
            this.adapter.shareFile("image/jpg", item.path);
            return;
        }
        if (item.path.endsWith(".mp4")) {
            this.adapter.shareFile("video/mp4", item.path);
        }
    }
}
