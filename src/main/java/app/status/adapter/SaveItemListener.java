package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Click listener for the download container; copies the status into the folder for its type.
 */
public class SaveItemListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public SaveItemListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads items at click time using the position captured at bind.
        StatusItem statusItem = adapter.items.get(position);
        String outputDir;
        // Types 0, 1 and 2 each pick a fixed folder; any other type gets an empty directory
        // string.
        if (statusItem.type == 0) {
            outputDir = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
        } else if (statusItem.type == 1) {
            outputDir = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
        } else {
            outputDir = statusItem.type == 2 ? "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/" : "";
        }
        adapter.copyPath(statusItem.path, outputDir);
    }
}
