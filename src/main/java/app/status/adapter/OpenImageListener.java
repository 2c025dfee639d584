/*
 * Opens the tapped StatusAdapter item in ImageViewerActivity. It passes the item's path, its type
 * as a string and atype "1", using the adapter's context and the position captured at bind time.
 */
package app.status.adapter;

import android.content.Intent;
import android.view.View;

import app.status.model.StatusItem;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;

/**
 * Click listener to open an image status in ImageViewerActivity.
 */
public class OpenImageListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public OpenImageListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StatusItem statusItem = adapter.items.get(position);
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        intent.putExtra("image", statusItem.path);
        // Concatenation turns the int type into text, so type 2 is sent as "2".
        intent.putExtra("type", statusItem.type + "");
        // Differs from the "0" that OpenViewerListener sends from ImageStatusAdapter.
        intent.putExtra("atype", "1");
        adapter.context.startActivity(intent);
    }
}
