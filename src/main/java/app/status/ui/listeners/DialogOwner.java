package app.status.ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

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
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The store opens in its own task and leaves no history here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }

        try {
            owner.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
        }
    }
}
