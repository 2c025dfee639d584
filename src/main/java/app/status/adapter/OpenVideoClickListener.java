/*
 * Opens the viewer for one card. The adapter binds an instance per position, and a click reads
 * that position's StatusItem and starts VIdeoViewerActivity with the item's path and type as
 * extras.
 */
package app.status.adapter;

import android.content.Intent;
import android.view.View;

import app.status.model.StatusItem;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;

public class OpenVideoClickListener implements View.OnClickListener {
    public final int position;
    public final VideoAdapter adapter;
    public OpenVideoClickListener(VideoAdapter videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        StatusItem item = this.adapter.items.get(this.position);
        Intent intent = new Intent(this.adapter.context, VIdeoViewerActivity.class);
        intent.putExtra("video", item.path);
        // The type travels as text, so type 2 arrives as "2".
        intent.putExtra("type", ""+item.type);
        intent.putExtra("atype", "1");
        this.adapter.context.startActivity(intent);
    }
}
