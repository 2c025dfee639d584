/*
 * Saves one card's file when its download button is tapped. The item at the bound position is
 * copied by the adapter into the folder that StatusAdapter.saveFolder gives for the item's type.
 */
package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

public class SaveVideoClickListener implements View.OnClickListener {
    public final int position;
    public final VideoAdapter adapter;
    public SaveVideoClickListener(VideoAdapter videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        StatusItem item = this.adapter.items.get(this.position);
        this.adapter.copyRecursively(item.path, StatusAdapter.saveFolder(item.type));
    }
}
