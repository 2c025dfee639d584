package app.status.ui.listeners;

/**
 * Dialog click listener that forwards the click to its DialogOwner.
 */
public class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
    public final DialogOwner owner;

    public ConfirmDialogListener(DialogOwner owner) { this.owner = owner; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // Ignores dialog and which, so every button wired to this listener runs the same handler.
        DialogOwner.handleDialogClick(owner);
    }
}
