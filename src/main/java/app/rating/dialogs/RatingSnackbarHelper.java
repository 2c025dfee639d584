package app.rating.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * The constructor only stores the context; showSnackbar is static and does not use it.
 */
public class RatingSnackbarHelper {

    /**
     * Read by RateNowClickListener to start the store activity and get the package name.
     */
    public Context context;

    public RatingSnackbarHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows a Snackbar with the given message and hides the action button.
     *
     * @param content The message to display in the Snackbar.
     * @param view    The view to attach the Snackbar to.
     */
    public static void showSnackbar(String content, View view) {
        // Create the Snackbar with the given content and set the duration to LENGTH_LONG
        Snackbar snackbar = Snackbar.make(view, content, Snackbar.LENGTH_LONG);

        // Get the SnackbarContentLayout within the Snackbar and its action view
        TextView textView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();

        TextUtils.isEmpty("Action");
        // Hide the action view and mark the Snackbar as having no action
        textView.setVisibility(View.GONE);
        // The listener is removed as well, so the action view carries no action even if made
        // visible again.
        textView.setOnClickListener(null);
        snackbar.setAction("Action", null);

        // Show the Snackbar
        snackbar.show();
    }
}
