package app.status.ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;

import app.social.listeners.MainRateClickListener;

/**
 * Holds the activity the "WhatsApp Not Installed" dialog is shown on; its confirm button opens
 * WhatsApp's store page.
 */
public class DialogOwner {
    public final Activity activity;

    public DialogOwner(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("WhatsApp Not Installed");
        builder.setMessage("Statuses are read from WhatsApp. Install WhatsApp to see them here.");
        builder.setPositiveButton("Install", new ConfirmDialogListener(this));
        builder.setNegativeButton("Cancel", new CancelDialogListener(this));
        builder.create().show();
    }

    /**
     * Opens WhatsApp in the store app; with no store app, the web page for the same package.
     */
    public static void handleDialogClick(DialogOwner owner) {
        MainRateClickListener.openStorePage(owner.activity, "com.whatsapp");
    }
}
