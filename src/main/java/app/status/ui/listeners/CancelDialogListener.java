package app.status.ui.listeners;

/**
 * Dialog click listener that does nothing.
 */
public class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * The owner argument is accepted but never stored.
     */
    public CancelDialogListener(DialogOwner owner) {}

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {}
}
