package app.rating.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

public class RatingButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public RatingButtonColorListener(RatingSnackbarHelper helper, AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Sets the text color for the positive, negative, and neutral buttons of the dialog.
     *
     * @param dialog The dialog being shown.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // Get the positive, negative, and neutral buttons
        Button positiveButton = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Buttons exist only after the dialog is shown, which is why coloring happens in onShow
        // rather than at build time.
        Button negativeButton = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralButton = this.dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

        // Set the text color for the buttons
        positiveButton.setTextColor(Color.parseColor("#CB4335"));
        // The dialog must define all three buttons, since getButton returns null for any that was
        // not added.
        negativeButton.setTextColor(Color.parseColor("#CB4335"));
        neutralButton.setTextColor(Color.parseColor("#CB4335"));
    }
}
