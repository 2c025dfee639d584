package app.social.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.MainActivity;

/**
 * OnClickListener for handling clicks on the "Rate" button.
 */
public class MainRateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        openStorePage(activity, activity.getPackageName());
    }

    /**
     * Opens the package's page in the store app, or its web page when no store app is installed.
     * The "WhatsApp Not Installed" dialog opens WhatsApp's page with it too.
     */
    public static void openStorePage(Activity activity, String packageName) {
        // The market scheme opens the store app; if no app handles it, the catch opens the web
        // page for the same package.
        Uri uri = Uri.parse("market://details?id=" + packageName);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_ACTIVITY_NEW_DOCUMENT needs API 21, hence the check; the store opens in its own
            // task and leaves no history here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
