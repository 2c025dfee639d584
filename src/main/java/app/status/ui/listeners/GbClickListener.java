package app.status.ui.listeners;

import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.GBWhatsApp;

/**
 * Click listener that calls GBWhatsApp.refreshStatuses.
 */
public class GbClickListener implements View.OnClickListener {
    public final GBWhatsApp app;

    /**
     * Holds the instance that each click passes to the static GBWhatsApp.refreshStatuses call.
     */
    public GbClickListener(GBWhatsApp app) { this.app = app; }

    @Override
    public void onClick(View v) {
        GBWhatsApp.refreshStatuses(app);
    }
}
