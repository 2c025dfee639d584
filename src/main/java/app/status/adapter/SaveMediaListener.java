package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Click listener for the download image button.
 */
public class SaveMediaListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public SaveMediaListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Looks the item up at click time by the position fixed when the row was bound.
        StatusItem statusItem = adapter.items.get(position);
        String outputDir;
        if (statusItem.type == 0) {
            outputDir = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
        } else if (statusItem.type == 1) {
            outputDir = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
        } else {
            // Only types 0, 1 and 2 map to a folder; any other type passes an empty directory
            // string.
            outputDir = statusItem.type == 2 ? "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/" : "";
        }
        adapter.copyPath(statusItem.path, outputDir);
    }
}
