package app.rating.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Same effect as ResetLaunchCountListener: both write zero to launchCount and dateFirstLaunch and
 * then dismiss.
 */
public class ResetLaunchDataListener implements DialogInterface.OnClickListener {
    // SharedPreferences.Editor to store app launch data
    public final SharedPreferences.Editor editor;

    /**
     * Creates a new ResetLaunchDataListener with the given editor.
     *
     * @param editor The SharedPreferences.Editor to store app launch data.
     */
    public ResetLaunchDataListener(RatingSnackbarHelper helper, SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    /**
     * Resets the launch count and date of first launch, and dismisses the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reset the launch count and date of first launch
        editor.putLong("launchCount", 0);
        editor.putLong("dateFirstLaunch", 0);
        // apply() saves asynchronously; the values may not be on disk yet when the dialog closes.
        editor.apply();

        // Dismiss the dialog
        dialog.dismiss();
    }
}
