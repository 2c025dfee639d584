package app.status.adapter;

import android.view.View;

import app.status.model.StatusItem;

/**
 * Uses the same type-to-folder mapping as SaveWhatsAppClickListener. This one is bound to the
 * download button, that one to the download layout.
 */
public class SaveVideoClickListener implements View.OnClickListener {
    public final int position;
    public final VideoAdapter adapter;
    public SaveVideoClickListener(VideoAdapter videoAdapter, int i) {
        this.adapter = videoAdapter;
        this.position = i;
    }
    @Override
    public void onClick(View view) {
        String str;
        StatusItem it = this.adapter.items.get(this.position);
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
