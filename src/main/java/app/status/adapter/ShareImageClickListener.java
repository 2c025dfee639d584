package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Shares by file extension: ".jpg" as image/jpg and ".mp4" as video/mp4. Any other suffix,
 * including ".jpeg", ".png" or ".MP4", does nothing.
 */
public class ShareImageClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;
    public ShareImageClickListener(VideoAdapter videoAdapter, int i) {
        this.adapter = videoAdapter;
        this.position = i;
    }
    @Override
    public void onClick(View view) {
        VideoAdapter vi;
        String str;
        String str2;
        StatusItem it = this.adapter.items.get(this.position);
        if (it.path.endsWith(".jpg")) {
            vi = this.adapter;
            String str3 = it.path;
            vi.shareFile("image/jpg", str3);
            return;
        }
        // Reached only for paths not ending in ".jpg", because that branch returns.
        if (it.path.endsWith(".mp4")) {
            vi = this.adapter;
            str = it.path;
            str2 = "video/mp4";
            vi.shareFile(str2, str);
        }

    }
}
