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
    public ShareVideoClickListener(VideoAdapter videoAdapter, int i) {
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
        if (it.path.endsWith(".mp4")) {
            vi = this.adapter;
            str = it.path;
            str2 = "video/mp4";
            vi.shareFile(str2, str);
        }
    }
}
