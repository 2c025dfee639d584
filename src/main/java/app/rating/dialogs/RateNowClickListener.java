package app.rating.dialogs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateNowClickListener implements DialogInterface.OnClickListener {

    public final SharedPreferences.Editor editor;

    /**
     * Supplies the context used to launch the store and read the package name.
     */
    public final RatingSnackbarHelper helper;

    public RateNowClickListener(RatingSnackbarHelper helper, SharedPreferences.Editor editor) {
        this.helper = helper;
        this.editor = editor;
    }

    /**
     * Opens the app's store page and saves a preference
     * to not show the rating dialog again.
     *
     * @param dialog The rating dialog.
     * @param which  The button that was clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Start an activity to open the app's store page; with no store app, its web page
        try {
            helper.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + helper.context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            helper.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + helper.context.getPackageName())));
        }

        // Save a preference to not show the rating dialog again
        editor.putBoolean("dontShowAgain", true);
        // Reached only if a startActivity did not throw, so the flag is saved only once the store
        // page has opened.
        editor.apply();
    }
}
