package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Copies the clicked item into a folder chosen by its type. The position is fixed at bind time, so
 * it must still index adapter.items when clicked.
 */
public class SaveWhatsAppClickListener implements View.OnClickListener {
    public final int position;
    public final VideoAdapter adapter;
    public SaveWhatsAppClickListener(VideoAdapter videoAdapter, int i) {
        this.adapter = videoAdapter;
        this.position = i;
    }
    @Override
    public void onClick(View view) {
        String str;
        StatusItem it = this.adapter.items.get(this.position);
        // Types 0, 1 and 2 each map to their own subfolder. Any other type gets an empty
        // destination string.
        if (it.type == 0) {
            str = "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
        } else if (it.type == 1) {
            str = "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
        } else {
            str = it.type == 2 ? "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/" : "";
        }
        this.adapter.copyRecursively(it.path,str);
    }
}
