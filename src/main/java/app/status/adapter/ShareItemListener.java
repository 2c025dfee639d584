/*
 * On click, sends the owner's item to ImageStatusAdapter.shareFile as "image/jpg" or "video/mp4".
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Shares the file as image/jpg or video/mp4 based on the status item path extension.
 */
public class ShareItemListener implements View.OnClickListener {
    public final ImageStatusAdapter owner;
    public final int position;

    public ShareItemListener(ImageStatusAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem statusItem = owner.items.get(this.position);
        // The checks are case-sensitive, so "a.JPG" or a ".png" status falls through both and
        // nothing is shared.
        if (statusItem.path.endsWith(".jpg")) {
            owner.shareFile("image/jpg", statusItem.path);
        } else if (statusItem.path.endsWith(".mp4")) {
            owner.shareFile("video/mp4", statusItem.path);
        }
    }
}
