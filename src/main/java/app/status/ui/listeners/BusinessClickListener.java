package app.status.ui.listeners;

import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.BusinessWhatsApp;

/**
 * Toolbar navigation listener that goes back through BusinessWhatsApp.navigateBack.
 */
public class BusinessClickListener implements View.OnClickListener {
    public final BusinessWhatsApp app;

    /**
     * Holds the instance that each click passes to the static BusinessWhatsApp.navigateBack
     * call.
     */
    public BusinessClickListener(BusinessWhatsApp app) { this.app = app; }

    @Override
    public void onClick(View v) {
        BusinessWhatsApp.navigateBack(app);
    }
}
