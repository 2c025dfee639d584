/*
 * Shares the ImageStatusAdapter item at the bound position through the owner's shareFile. The MIME
 * type comes from the file extension.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Second share listener with the same logic as ShareItemListener.
 */
public class ShareItemFallbackListener implements View.OnClickListener {
    public final ImageStatusAdapter owner;
    public final int position;

    public ShareItemFallbackListener(ImageStatusAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem statusItem = owner.items.get(this.position);
        // Only paths ending exactly in ".jpg" or ".mp4" are shared. Any other file, such as
        // ".png", makes the click do nothing.
        if (statusItem.path.endsWith(".jpg")) {
            owner.shareFile("image/jpg", statusItem.path);
        } else if (statusItem.path.endsWith(".mp4")) {
            owner.shareFile("video/mp4", statusItem.path);
        }
    }
}
