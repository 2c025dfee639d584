/*
 * Saves one card's file when its download area is tapped, with the same steps as the download
 * button. The adapter copies the item into the folder that StatusAdapter.saveFolder returns for
 * its type.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

public class SaveWhatsAppClickListener implements View.OnClickListener {
    public final int position;
    public final VideoAdapter adapter;
    public SaveWhatsAppClickListener(VideoAdapter videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        StatusItem item = this.adapter.items.get(this.position);
        this.adapter.copyRecursively(item.path, StatusAdapter.saveFolder(item.type));
    }
}
