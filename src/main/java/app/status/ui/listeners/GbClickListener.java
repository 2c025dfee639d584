package app.status.ui.listeners;

import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.GBWhatsApp;

/**
 * Toolbar navigation listener that goes back through GBWhatsApp.navigateBack.
 */
public class GbClickListener implements View.OnClickListener {
    public final GBWhatsApp app;

    /**
     * Holds the instance that each click passes to the static GBWhatsApp.navigateBack call.
     */
    public GbClickListener(GBWhatsApp app) { this.app = app; }

    @Override
    public void onClick(View v) {
        GBWhatsApp.navigateBack(app);
    }
}
