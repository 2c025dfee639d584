package app.rating.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * The key names must match the ones the rating logic reads, or the reset has no effect.
 */
public class ResetLaunchCountListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public ResetLaunchCountListener(RatingSnackbarHelper helper, SharedPreferences.Editor editor) {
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
        // apply() writes both keys as one edit in the background without blocking the UI thread.
        editor.apply();

        // Dismiss the dialog
        dialog.dismiss();
    }
}
