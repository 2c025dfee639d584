package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Same rule as ShareImageClickListener: only ".jpg" and ".mp4" are shared. Matching is
 * case-sensitive, and every other suffix is ignored.
 */
public class ShareVideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;
    public ShareVideoClickListener(VideoAdapter videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StatusItem it = this.adapter.items.get(this.position);
        if (it.path.endsWith(".jpg")) {
            this.adapter.shareFile("image/jpg", it.path);
            return;
        }
        if (it.path.endsWith(".mp4")) {
            this.adapter.shareFile("video/mp4", it.path);
        }
    }
}
